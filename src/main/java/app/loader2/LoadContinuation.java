/*
 * Carries the state of a suspended Loader.load call. invokeSuspend saves the resumed value in
 * result, sets bit 31 of state and calls load again with itself.
 */
package app.loader2;

import coroutine.context.e_2;

public final class LoadContinuation extends A8.c_2 {
    public Integer spilledValue;
    public int state;
    public final Loader loader;
    public Object result;

    public LoadContinuation(Loader loader, e_2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
