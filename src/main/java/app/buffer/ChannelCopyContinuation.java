/*
 * Holds the saved state of a suspended ChannelCopyOps.copy call: both channels, the position, a
 * pending value and the step label.
 */
package app.buffer;

import io.ktor.utils.io.InputChannel;
import io.ktor.utils.io.OutputChannel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelCopyContinuation extends ContinuationImpl {

    public int label;
    public InputChannel channel;
    public OutputChannel other;
    public long position;
    public Object value;
    public Object result;

    public ChannelCopyContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Null is passed for every ordinary argument because copy resumes from the fields saved in
        // this object.
        return ChannelCopyOps.copy(null, null, null, null, 0L, this);
    }

}
