/*
 * Resumption frame for rateConsultation: invokeSuspend stores the delivered result, sets the sign
 * bit of label while keeping its low bits, and calls rateConsultation again with a null argument
 * and this frame.
 */
package app.consultation;

import app.coroutines.ContinuationFrame;

public final class StepEightContinuation extends ContinuationFrame {
    /** @noinspection unused*/
    public StepEightContinuation(ConsultationRepositoryImpl owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    public final ConsultationRepositoryImpl owner;
    /** @noinspection unused*/
    public Object result;
    public RatingResultMapper state;
    /** @noinspection unused*/
    public int label;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.rateConsultation(null, this);
    }
}
