/*
 * Runs as a coroutine body with a CoroutineScope as its receiver and hands two collectors for a
 * SendEmailFragment to ca.E_2.m. create makes a new instance that keeps the scope. invoke builds
 * that instance and runs invokeSuspend on it. invokeSuspend passes the scope with a new
 * PrimaryFlowCollector, then with a SecondaryFlowCollector, and returns Unit.
 */
package activity.detail.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OrderLoadContinuation extends SuspendLambda implements Function2 {
    public Object receivedValue;
    public final SendEmailFragment fragment;

    public OrderLoadContinuation(SendEmailFragment fragment, Continuation cVar) {
        super(2, cVar);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation cVar) {
        OrderLoadContinuation orderLoadContinuation = new OrderLoadContinuation(this.fragment, cVar);
        // The scope given as obj is stored in receivedValue, and invokeSuspend later casts it back
        // to CoroutineScope.
        orderLoadContinuation.receivedValue = obj;
        return orderLoadContinuation;
    }

    @Override
    public final Object invoke(Object o, Object cVar) {
        OrderLoadContinuation orderLoadContinuation = (OrderLoadContinuation) create((CoroutineScope) o, (Continuation) cVar);
        Unit unit = Unit.INSTANCE;
        // invoke ignores what invokeSuspend returns and always answers Unit.
        orderLoadContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object receivedValue) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resume value is a failed kotlin.Result, before either
        // call is made.
        ResultKt.throwOnFailure(receivedValue);
        CoroutineScope coroutineScope = (CoroutineScope) this.receivedValue;
        SendEmailFragment fragment = this.fragment;
        ca.E_2.m(coroutineScope, null, null, new PrimaryFlowCollector(fragment, null), 3);
        ca.E_2.m(coroutineScope, null, null, new SecondaryFlowCollector(fragment, null), 3);
        return Unit.INSTANCE;
    }
}
