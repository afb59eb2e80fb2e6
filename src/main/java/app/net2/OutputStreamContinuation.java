/*
 * Resumption object for StreamWriter.write. invokeSuspend stores the result, sets the top bit of
 * state, and calls write again with nulls and itself. Any IOException from write reaches the
 * caller of invokeSuspend.
 */
package app.net2;

import continuation.Continuation2;

import coroutine.ContinuationImpl;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public OutputStream stream;

    public OutputStreamContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return StreamWriter.write(null, null, null, this);
    }
}
