/*
 * Saves a Result and a CheckoutViewModel, plus the resume value and a label, for
 * AgreementAcceptanceCoroutine.process. invokeSuspend stores the value, sets label's sign bit and
 * re-enters process with null and itself.
 */
package app.payment3;

import com.galvara.core.model.Result;

public final class PaymentResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Result L$0;
    public CheckoutViewModel L$1;
    public Object result;
    public int label;
    public final AgreementAcceptanceCoroutine this$0;

    public PaymentResultContinuation(AgreementAcceptanceCoroutine agreementAcceptanceCoroutine, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = agreementAcceptanceCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
