/*
 * Holds the state of a suspended RetryingResultCollector.handleResult call. When resumed, it
 * stores the incoming result, sets the sign bit of label, and calls handleResult again with a null
 * first argument and itself as the continuation.
 */
package app.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadBannersContinuation extends ContinuationImpl {
    public NavigationViewModel viewModel;
    public int label;
    public final RetryingResultCollector owner;
    public Object result;

    public LoadBannersContinuation(RetryingResultCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.handleResult(null, this);
    }
}
