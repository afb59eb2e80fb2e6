/*
 * Resumption frame for getConsultationPaymentSummary: invokeSuspend records the delivered result,
 * sets label's sign bit without touching its low bits, and re-enters getConsultationPaymentSummary
 * with a null argument and this same frame.
 */
package app.consultation;

import app.coroutines.ContinuationFrame;

public final class StepFiveContinuation extends ContinuationFrame {
    /** @noinspection unused*/
    public StepFiveContinuation(ConsultationRepositoryImpl owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    public final ConsultationRepositoryImpl owner;
    /** @noinspection unused*/
    public Object result;
    public PaymentSummaryResultMapper state;
    /** @noinspection unused*/
    public int label;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.getConsultationPaymentSummary(null, this);
    }
}
