/*
 * Holds the suspended state of UserLocationCollector.handleLocationResult and calls it again when
 * the coroutine resumes.
 */
package app.home2;

import com.galvara.core.model.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    /**
     * Keeps a Result across a suspension point.
     */
    public Result L$0;
    public Object result;
    public int label;
    public final UserLocationCollector collector;

    public ResultContinuation(UserLocationCollector userLocationCollector, Continuation continuation) {
        super(continuation);
        this.collector = userLocationCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then calls back with a null first argument and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleLocationResult(null, this);
    }
}
