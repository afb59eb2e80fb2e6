/*
 * Acts as a Kotlin continuation with an empty coroutine context. Resuming it stores the outcome in
 * result and clears delegateContinuation. The scope field is carried along but is not read in this
 * class.
 */
package app.common3;

import capture.CaptureScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ResumeCapture implements Continuation {
    public CaptureScope scope;
    public Object result;
    public Continuation delegateContinuation;

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        this.delegateContinuation = null;
        this.result = result;
    }
}
