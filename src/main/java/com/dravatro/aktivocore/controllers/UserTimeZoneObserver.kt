/*
 * Observes a single Boolean result; every callback body is empty, so the value is discarded.
 */
package com.dravatro.aktivocore.controllers

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class UserTimeZoneObserver : SingleObserver<Boolean> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Boolean) {

    }

    /**
     * A failure arriving here is dropped without logging.
     */
    override fun onError(e: Throwable) {

    }

}
