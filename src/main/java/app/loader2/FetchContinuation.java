/*
 * Carries the state of a suspended Fetcher.load call. invokeSuspend saves the resumed value in
 * result, sets bit 31 of state and calls load again with itself.
 */
package app.loader2;

import coroutine.context.e_2;

public final class FetchContinuation extends A8.c_2 {
    public Integer spilledValue;
    public int state;
    public final Fetcher fetcher;
    public Object result;

    public FetchContinuation(Fetcher fetcher, e_2 continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.fetcher.load(null, this);
    }
}
