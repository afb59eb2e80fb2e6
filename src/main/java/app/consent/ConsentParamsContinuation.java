/*
 * Holds the saved state of a suspended handler.execute call; resuming stores the value in result
 * and re-enters execute with this object as its continuation.
 */
package app.consent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentParamsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ConsentHandler handler;

    public ConsentParamsContinuation(ConsentHandler consentHandler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = consentHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits, then calls execute with null as its
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.handler.execute(null, this);
    }
}
