/*
 * Resumption frame for getFollowUpSelfPaymentSummary: invokeSuspend records the delivered result,
 * ORs the sign bit into label so its low bits survive, then re-enters
 * getFollowUpSelfPaymentSummary with a null argument and this frame.
 */
package app.consultation;

import app.coroutines.ContinuationFrame;

public final class StepFourContinuation extends ContinuationFrame {
    /** @noinspection unused*/
    public StepFourContinuation(ConsultationRepositoryImpl owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    public final ConsultationRepositoryImpl owner;
    /** @noinspection unused*/
    public Object result;
    public FollowUpPaymentSummaryMapper state;
    /** @noinspection unused*/
    public int label;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.getFollowUpSelfPaymentSummary(null, this);
    }
}
