/*
 * Holds the suspended state of RetryOnTimeoutCollector.handleRetryResult and calls it again when
 * the coroutine resumes.
 */
package app.home2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerContinuation extends ContinuationImpl {
    /**
     * Keeps the view model across a suspension point.
     */
    public NavigationViewModel L$0;
    public Object result;
    public int label;
    public final RetryOnTimeoutCollector collector;

    public BannerContinuation(RetryOnTimeoutCollector retryOnTimeoutCollector, Continuation continuation) {
        super(continuation);
        this.collector = retryOnTimeoutCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before calling back, with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleRetryResult(null, this);
    }
}
