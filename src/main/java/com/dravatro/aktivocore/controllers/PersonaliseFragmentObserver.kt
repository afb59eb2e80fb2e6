/*
 * Turns completion of a personalise Completable into a Single of Fragment. On success it builds an
 * AktivoLiteFragment from the config card data for screenCode, the fixed "containerView" string
 * and the optional load-state listener, and emits it. On failure it logs and forwards the error.
 */
package com.dravatro.aktivocore.controllers

import androidx.fragment.app.Fragment
import com.dravatro.aktivocore.managers.AktivoManager
import com.dravatro.aktivocore.ui.aktivolite.AktivoLiteFragment
import io.reactivex.CompletableObserver
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable

class PersonaliseFragmentObserver(
    private val emitter: SingleEmitter<Fragment>,
    private val controller: AktivoManagerController,
    private val screenCode: String,
    private val listener: AktivoManager.AktivoLiteLoadStateListener?
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        // The config data is read only at completion, not at construction, so it reflects state
        // after personalisation finished.
        emitter.onSuccess(
            AktivoLiteFragment.getInstance(
                controller.getAktivoLiteConfigCardItemData(screenCode),
                "containerView",
                listener
            )
        )
    }

    override fun onError(e: Throwable) {
        controller.logElkErrorData("Personalize api error ${e.message}")
        emitter.onError(e)
    }


}
