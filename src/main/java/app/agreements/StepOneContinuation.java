/*
 * Holds the suspended progress of AgreementLocalDataSource.stepOne so its coroutine can resume:
 * result receives the value delivered on resumption and state the step reached.
 */
package app.agreements;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepOneContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final AgreementLocalDataSource this$0;

    public StepOneContinuation(AgreementLocalDataSource agreementLocalDataSource, Continuation continuation) {
        super(continuation);
        this.this$0 = agreementLocalDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks state with its sign bit before stepOne is re-entered with this same object as its
        // continuation.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.stepOne(this);
    }
}
