/*
 * Observer that subscribes to a Completable and ignores its disposable, completion and any error.
 */
package com.dravatro.aktivocore.controllers

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class NoOpCompletableObserver : CompletableObserver {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {

    }
}
