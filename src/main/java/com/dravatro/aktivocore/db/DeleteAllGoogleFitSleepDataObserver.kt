/*
 * Receives the Void-typed outcome of a single delete operation; the subscription, the completion
 * and any error all pass without action.
 */
package com.dravatro.aktivocore.db

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class DeleteAllGoogleFitSleepDataObserver : SingleObserver<Void?> {
    override fun onSubscribe(d: Disposable) {}
    override fun onSuccess(t: Void) {}
    override fun onError(e: Throwable) {}
}
