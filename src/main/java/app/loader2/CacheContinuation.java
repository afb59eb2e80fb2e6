/*
 * Carries the state of a suspended Cache.load call. invokeSuspend saves the resumed value in
 * result, sets bit 31 of state and calls load again with itself.
 */
package app.loader2;

import coroutine.context.e_2;

public final class CacheContinuation extends A8.c_2 {
    public Integer spilledValue;
    public int state;
    public final Cache cache;
    public Object result;

    public CacheContinuation(Cache cache, e_2 continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.cache.load(null, this);
    }
}
