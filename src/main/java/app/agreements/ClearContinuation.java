/*
 * Holds the suspended progress of AgreementsRepository.clear so its coroutine can resume: result
 * receives the value delivered on resumption and state the step reached.
 */
package app.agreements;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final AgreementsRepository this$0;

    public ClearContinuation(AgreementsRepository agreementsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = agreementsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks state with its sign bit before handing this object back to clear, with null as
        // clear's first argument.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.clear(null, this);
    }
}
