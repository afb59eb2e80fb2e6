/*
 * Holds the state of a suspended UserLocationCollector.handleLocationResult call. When resumed, it
 * stores the incoming value in data, sets the sign bit of label, and calls handleLocationResult
 * again with a null first argument and itself.
 */
package app.callbacks;

import com.galvara.core.model.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadResultContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public final UserLocationCollector owner;
    public Result result;

    public LoadResultContinuation(UserLocationCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        label |= Integer.MIN_VALUE;
        return owner.handleLocationResult(null, this);
    }
}
