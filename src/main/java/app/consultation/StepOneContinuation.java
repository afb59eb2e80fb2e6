package app.consultation;

import app.coroutines.ContinuationFrame;

public final class StepOneContinuation extends ContinuationFrame {
    /** @noinspection unused*/
    public StepOneContinuation(ConsultationRepositoryImpl owner, ContinuationFrame completion) {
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
        // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002. It then
        // re-enters cancelBooking with this frame and a null argument.
        this.label |= 0x80000000;
        return this.owner.cancelBooking(null, this);
    }
}
