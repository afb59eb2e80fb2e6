package app.consultation;

import app.coroutines.ContinuationFrame;

/**
 * Resumption frame for reserveDoctor: invokeSuspend keeps the delivered result, ORs 0x80000000
 * into label so its low bits survive, and calls reserveDoctor again with a null argument and this
 * frame.
 */
public final class StepSevenContinuation extends ContinuationFrame {
    /** @noinspection unused*/
    public StepSevenContinuation(ConsultationRepositoryImpl owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    public final ConsultationRepositoryImpl owner;
    /** @noinspection unused*/
    public Object result;
    public Object state;
    /** @noinspection unused*/
    public int label;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.reserveDoctor(null, this);
    }
}
