/*
 * A suspend lambda that takes a request and its body, and wraps the body with the request's
 * progress listener when one is set. invoke builds a fresh instance for each call and runs it at
 * once. Nothing suspends, so it returns either the wrapped body or null.
 */
package app.http3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class RequestBodyContinuation extends SuspendLambda implements Function3 {
    public V7.c_2 context;
    public d8.f content;

    public RequestBodyContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V7.c_2 request = (V7.c_2) obj;
        d8.f body = (d8.f) obj2;
        Continuation continuation = (Continuation) obj3;
        RequestBodyContinuation bodyContinuation = new RequestBodyContinuation(3, continuation);
        bodyContinuation.context = request;
        bodyContinuation.content = body;
        return bodyContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        V7.c_2 request = this.context;
        d8.f body = this.content;
        // The listener is looked up in the request attributes under ProgressCallbackKey, then
        // passed to L7.b_2 together with the body and request.e.
        L7.c_2 listener = (L7.c_2) request.f.d(ProgressCallbackKey.INSTANCE);
        // null when the request carries no listener
        if (listener == null) {
            return null;
        }
        return new L7.b_2(body, request.e, listener);
    }
}
