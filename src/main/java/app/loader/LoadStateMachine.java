/*
 * Continuation that carries state for DoctorSearchPagingSource.load between suspensions. On resume
 * it stores the delivered value in result, sets the sign bit of stateIndex, and calls load again
 * with a null argument and itself.
 */
package app.loader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateMachine extends ContinuationImpl {

    public int savedIndex;
    public int stateIndex;
    public final DoctorSearchPagingSource this$0;
    public Object result;

    public LoadStateMachine(DoctorSearchPagingSource this$0, Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        stateIndex |= Integer.MIN_VALUE;
        return this$0.load(null, this);
    }
}
