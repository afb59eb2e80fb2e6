/*
 * Bridges RxJava cancellation to a coroutine: when the emitter is disposed, cancel() cancels the
 * wrapped coroutine with a null cause.
 */
package app.belvaren;

import io.reactivex.functions.Cancellable;

import coroutine.AbstractCoroutine;

public final class CancelHandler implements Cancellable {
    public final AbstractCoroutine continuation;

    public CancelHandler(AbstractCoroutine abstractCoroutine) {
        this.continuation = abstractCoroutine;
    }

    @Override
    public final void cancel() {
        this.continuation.cancel(null);
    }
}
