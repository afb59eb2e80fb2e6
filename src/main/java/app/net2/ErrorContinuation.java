/*
 * Resumption object for a suspended resolveError call. invokeSuspend records the incoming result
 * and sets the top bit of state. It then calls resolveError again with nulls for the other
 * arguments and this object as the last one.
 */
package app.net2;

import continuation.Continuation2;

import coroutine.ContinuationImpl;

import errors.TypeUtilsKt;

import request.RequestData;

public final class ErrorContinuation extends ContinuationImpl {
    public RequestData ctx;
    public Throwable error;
    public Object result;
    public int state;

    public ErrorContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return TypeUtilsKt.resolveError(null, null, null, this);
    }
}
