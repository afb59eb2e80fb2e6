/*
 * Keeps the input channel, codec buffer, target range, channel state and step label of a suspended
 * ChannelReadOps.read call so it can resume.
 */
package app.buffer;

import app.codec.CodecBuffer;
import app.codec.MutableRange;

import io.ktor.utils.io.InputChannel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelReadContinuation extends ContinuationImpl {

    public int label;
    public InputChannel channel;
    public CodecBuffer source;
    public MutableRange target;
    public ChannelState state;
    public Object result;

    public ChannelReadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The real arguments are null; on resume, read takes its inputs from this continuation's
        // fields.
        return ChannelReadOps.read(null, null, null, this);
    }
}
