/*
 * Receives the Long result of a single-value add operation and leaves its subscription, value and
 * error unhandled.
 */
package com.dravatro.aktivocore.db

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class AddEventObserver : SingleObserver<Long> {
    override fun onSubscribe(d: Disposable) {}
    override fun onSuccess(t: Long) {}
    override fun onError(e: Throwable) {}
}
