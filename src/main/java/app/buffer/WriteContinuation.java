/*
 * Saves the ByteSink and step label of a suspended ChannelCopyOps.write call.
 */
package app.buffer;

import app.io.ByteSink;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {

    public int label;
    public ByteSink sink;
    public Object result;

    public WriteContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null; write reads the sink back from this object when resuming.
        return ChannelCopyOps.write(null, null, this);
    }

}
