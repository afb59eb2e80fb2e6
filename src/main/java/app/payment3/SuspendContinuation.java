/*
 * Holds the resume value and a label for a suspension of ChannelSelectionHandler.select. On resume
 * it stores the value, sets label's sign bit and calls static select with the handler, null and
 * itself.
 */
package app.payment3;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelSelectionHandler this$0;

    public SuspendContinuation(ChannelSelectionHandler channelSelectionHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = channelSelectionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelSelectionHandler.select(this.this$0, null, this);
    }
}
