/*
 * A one-argument suspend block that makes CheckOutViewModel refresh its summary for a stored
 * string key. create builds a fresh copy bound to a new continuation. invoke builds that copy and
 * runs its body at once. invokeSuspend passes the key to refreshSummary$default, and the body has
 * no suspension point, so it finishes in one pass.
 */
package app.payment.checkout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ReloadPaymentCoroutine extends SuspendLambda implements Function1 {
    public final String key;

    public final CheckOutViewModel viewModel;

    public ReloadPaymentCoroutine(CheckOutViewModel checkOutViewModel, String str, Continuation continuation) {
        super(1, continuation);
        this.key = str;
        this.viewModel = checkOutViewModel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return new ReloadPaymentCoroutine(this.viewModel, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ReloadPaymentCoroutine reloadPaymentCoroutine = (ReloadPaymentCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped, and invoke returns Unit in every case.
        reloadPaymentCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b1.b_2.m(obj);
        // In the Kotlin default mask, 2 marks only the second optional argument as defaulted, so
        // key is passed through and null stands in for that second argument.
        CheckOutViewModel.refreshSummary$default(this.viewModel, this.key, null, 2);
        return Unit.INSTANCE;
    }
}
