/*
 * Resume state for the three-argument execute of AppointmentOrderDetailContinuation, with an extra
 * value field of type ActivityListMapper. On resume it stores the value in result, marks label and
 * calls execute(null, null, this).
 */
package continuation.steps;

import app.activities.mapping.ActivityListMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStepC extends ContinuationImpl {
    public int label;
    public Object result;
    public final AppointmentOrderDetailContinuation this$0;
    public ActivityListMapper value;

    public ContinuationStepC(AppointmentOrderDetailContinuation appointmentOrderDetailContinuation, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appointmentOrderDetailContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the low bits as they were: label 0 becomes 0x80000000.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, null, this);
    }
}
