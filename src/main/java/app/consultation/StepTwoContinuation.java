/*
 * Resumption frame for confirmFollowUp: invokeSuspend stores the delivered result, sets the sign
 * bit of label with the low bits unchanged, and calls confirmFollowUp again with a null argument
 * and this frame.
 */
package app.consultation;

import app.coroutines.ContinuationFrame;

public final class StepTwoContinuation extends ContinuationFrame {
    /** @noinspection unused*/
    public StepTwoContinuation(ConsultationRepositoryImpl owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    public final ConsultationRepositoryImpl owner;
    /** @noinspection unused*/
    public Object result;
    /** @noinspection unused*/
    public int label;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.confirmFollowUp(null, this);
    }
}
