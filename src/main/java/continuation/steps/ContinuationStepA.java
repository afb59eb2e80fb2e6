/*
 * Resume state for the four-argument execute of AppointmentOrderDetailContinuation. invokeSuspend
 * keeps the resume value in result, sets label's sign bit, and re-enters execute with null
 * arguments and itself as continuation.
 */
package continuation.steps;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStepA extends ContinuationImpl {
    public int label;
    public Object result;
    public final AppointmentOrderDetailContinuation this$0;

    public ContinuationStepA(AppointmentOrderDetailContinuation appointmentOrderDetailContinuation, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appointmentOrderDetailContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 and the
        // low bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, null, null, this);
    }
}
