/*
 * A two-argument suspend lambda that stores a fixed boolean in a request's attribute map under
 * PluginSupport.ENABLED_KEY. invoke makes a fresh copy bound to the request through create, then
 * runs invokeSuspend once with Unit. The body never suspends, so every call returns Unit.
 */
package app.http3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AttributeSetterContinuation extends SuspendLambda implements Function2 {
    public Object context;
    /**
     * The captured flag that is written on every run, and create copies it into each new instance.
     */
    public final boolean enabled;

    public AttributeSetterContinuation(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AttributeSetterContinuation attributeSetter = new AttributeSetterContinuation(this.enabled, continuation);
        attributeSetter.context = obj;
        return attributeSetter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AttributeSetterContinuation attributeSetter = (AttributeSetterContinuation) create((V7.c_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        attributeSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before any attribute is touched.
        ResultKt.throwOnFailure(obj);
        h8.d attributes = ((V7.c_2) this.context).f;
        h8.a_2 key = PluginSupport.ENABLED_KEY;
        boolean enabled = this.enabled;
        // Record the enabled flag in the request attributes
        attributes.a(key, () -> Boolean.valueOf(enabled));
        return Unit.INSTANCE;
    }
}
