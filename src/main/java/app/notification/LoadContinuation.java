/*
 * Suspension frame for NotificationPagingSource.load, keeping savedIndex and the resumed value
 * between calls.
 */
package app.notification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int savedIndex;
    public Object result;
    public int label;

    public final NotificationPagingSource owner;

    public LoadContinuation(NotificationPagingSource source, Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label gets its sign bit set by OR before load is re-entered with a null first argument
        // and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
