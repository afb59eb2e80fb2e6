/*
 * Continuation that lets the emit of ResultWrappingCollector resume after suspending, keeping its
 * progress in label and result.
 */
package app;

import coroutine.context.Continuation2;
import coroutines.ResumableContinuation;

public final class SuspendContinuation extends ResumableContinuation {
    public int label;
    public java.lang.Object result;
    public final ResultWrappingCollector flow;
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        // Stored first so emit, re-entered with this object, can read the value it was waiting
        // for.
        this.result = result;
        // Flags the continuation as resumed before re-entering emit.
        label |= 0x80000000;
        return flow.emit(null, this);
    }
    
    public SuspendContinuation(ResultWrappingCollector flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }
}
