/*
 * A coroutine body that closes the update notice activity together with the same-affinity
 * activities below it in its task. It has no suspension points, so invokeSuspend runs to
 * completion on its first call.
 */
package app.splash;

import kotlinx.coroutines.CoroutineScope;

import com.weldalia.elrotra.view.splashscreen.UpdateNoticeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class UpdateNoticeFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateNoticeActivity activity;

    public UpdateNoticeFinishCoroutine(UpdateNoticeActivity updateNoticeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = updateNoticeActivity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each start gets a fresh instance bound to the same activity and the new continuation.
        return new UpdateNoticeFinishCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UpdateNoticeFinishCoroutine updateNoticeFinishCoroutine = (UpdateNoticeFinishCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke creates that instance and runs its body at once, returning Unit and not the
        // body's own result.
        updateNoticeFinishCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in on resumption before the activity is touched.
        ResultKt.throwOnFailure(result);
        this.activity.finishAffinity();
        return Unit.INSTANCE;
    }
}
