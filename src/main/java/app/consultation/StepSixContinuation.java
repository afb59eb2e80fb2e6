package app.consultation;

import app.coroutines.ContinuationFrame;

/**
 * Resumption frame for getSessionInfo: invokeSuspend keeps the delivered result, ORs 0x80000000
 * into label so its low bits survive, and calls getSessionInfo again with a null argument and this
 * frame.
 */
public final class StepSixContinuation extends ContinuationFrame {
    /** @noinspection unused*/
    public StepSixContinuation(ConsultationRepositoryImpl owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    public final ConsultationRepositoryImpl owner;
    /** @noinspection unused*/
    public Object result;
    public SessionInfoResultMapper state;
    /** @noinspection unused*/
    public int label;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.getSessionInfo(null, this);
    }
}
