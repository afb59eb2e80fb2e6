/*
 * Resume state for the two-argument execute of AppointmentOrderDetailContinuation, with an extra
 * value field of type ActivityDetailMapper. On resume it stores the value in result, marks label
 * and calls execute(null, this).
 */
package continuation.steps;

import app.activities.mapping.ActivityDetailMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStepB extends ContinuationImpl {
    public int label;
    public Object result;
    public final AppointmentOrderDetailContinuation this$0;
    public ActivityDetailMapper value;

    public ContinuationStepB(AppointmentOrderDetailContinuation appointmentOrderDetailContinuation, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appointmentOrderDetailContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
