/*
 * Resume frame for PluginSupport.interceptRequest that stores the resume value and a state label.
 */
package app.http3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InterceptContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public InterceptContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike the other frames here, this one drops the call's result and returns Unit.
        PluginSupport.interceptRequest(null, null, null, this);
        return Unit.INSTANCE;
    }
}
