/*
 * Keeps resume state for HomeDataSourceApi.stepB. invokeSuspend records the value, sets the sign
 * bit of label, then calls stepB with 0 and this continuation.
 */
package app.coroutine.steps;

import coroutines.Continuation2;

public final class StepBContinuation extends Continuation2 {
    public final HomeDataSourceApi owner;
    public Object result;

    public int label;

    public StepBContinuation(HomeDataSourceApi owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // coroutines.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits, so the stored step number is not lost.
        this.label |= Integer.MIN_VALUE;
        return owner.stepB(0, this);
    }
}
