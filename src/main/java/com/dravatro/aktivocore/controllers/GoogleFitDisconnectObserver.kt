/*
 * Chains two disconnect steps into one emitter: when the observed upstream Completable completes,
 * the Google account disconnect starts on the io scheduler and its outcome finishes the emitter. A
 * failure at either step is logged with its own message, printed and forwarded to the emitter, so
 * an error in the first step means the account disconnect never starts.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

internal class GoogleFitDisconnectObserver(
    private val controller: AktivoManagerController,
    private val activity: Activity,
    private val emitter: CompletableEmitter
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {
        val observer = object : CompletableObserver {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onComplete() {
                emitter.onComplete()
            }

            override fun onError(e: Throwable) {
                controller.logElkErrorData("Disconnect google account error ${e.message}")
                e.printStackTrace()
                emitter.onError(e)
            }
        }
        // Both subscribe and observe use io, so the inner observer's callbacks run off the
        // caller's thread.
        controller.googleApiWrapper
            .disconnectGoogleAccount(activity)
            .subscribeOn(controller.appSchedulerProvider.io())
            .observeOn(controller.appSchedulerProvider.io())
            .subscribe(observer)
    }

    override fun onError(e: Throwable) {
        controller.logElkErrorData("Disconnect google fit error ${e.message}")
        e.printStackTrace()
        emitter.onError(e)
    }
}
