/*
 * Keeps a Result, the resume value and a label for PaymentEventHandler.handleEvent. invokeSuspend
 * stores the value, sets label's sign bit and re-enters handleEvent with null and itself.
 */
package app.payment3;

import com.galvara.core.model.Result;

public final class PaymentEventContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Result L$0;
    public Object result;
    public int label;
    public final PaymentEventHandler this$0;

    public PaymentEventContinuation(PaymentEventHandler paymentEventHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = paymentEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleEvent(null, this);
    }
}
