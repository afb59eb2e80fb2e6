/*
 * Resumes a suspended continuation from one RxJava Single result, as either a value or a wrapped
 * failure, and links cancellation back to the subscription.
 */
package app.belvaren;

import base.EditProfileLauncher;

import app.http.ActionInvoker;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import coroutine.CancellableContinuation;

public final class SingleObserverBridge implements SingleObserver {
    public final CancellableContinuation continuation;

    public SingleObserverBridge(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(Throwable e) {
        // The error is wrapped by createFailure so resumeWith can tell it apart from a normal
        // value.
        EditProfileLauncher failure = util.ResultKt.createFailure(e);
        continuation.resumeWith(failure);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Cancelling the continuation disposes the upstream subscription through this handler.
        continuation.invokeOnCancellation(new ActionInvoker(disposable, 20));
    }

    @Override
    public final void onSuccess(Object value) {
        continuation.resumeWith(value);
    }
}
