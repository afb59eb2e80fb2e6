/*
 * Receives the Void-typed result of a sleep-data save and leaves its subscription, completion and
 * error unhandled.
 */
package com.dravatro.aktivocore.db

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class SaveGoogleFitSleepDataObserver : SingleObserver<Void?> {
    override fun onSubscribe(d: Disposable) {}
    override fun onSuccess(t: Void) {}
    override fun onError(e: Throwable) {}
}
