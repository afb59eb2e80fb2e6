/*
 * Continuation that re-enters RequestQueue.submit when resumed. invokeSuspend stores the resumed
 * value in result and sets the sign bit of state while keeping its low bits, so a state of 1
 * becomes 0x80000001. It then calls submit(null, this) and returns what submit returns.
 */
package app.coroutine;

import app.callback.ResponseCallback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final RequestQueue target;
    public Object result;
    public int state;
    public ResponseCallback reason;

    public ResumeContinuation(RequestQueue target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        state |= Integer.MIN_VALUE;
        return this.target.submit(null, this);
    }
}
