/*
 * Continuation that resumes DoctorPagingSource2.load. invokeSuspend keeps the resumed value in
 * result, sets the sign bit of state, and calls load with null and this object.
 */
package doctor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public int index;
    public Object result;

    public final DoctorPagingSource2 loader;

    public int state;

    public SaveContinuation(DoctorPagingSource2 loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
