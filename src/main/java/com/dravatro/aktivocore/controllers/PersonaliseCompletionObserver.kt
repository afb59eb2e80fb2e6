/*
 * Passes the result of the personalise Completable on to an outer emitter and opens no screen. On
 * failure the message is logged and the same throwable is forwarded.
 */
package com.dravatro.aktivocore.controllers

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class PersonaliseCompletionObserver(
    private val emitter: CompletableEmitter,
    private val controller: AktivoManagerController
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        emitter.onComplete()
    }

    override fun onError(e: Throwable) {
        controller.logElkErrorData("Personalize api error ${e.message}")
        emitter.onError(e)
    }


}
