/*
 * Once the observed Completable completes, builds an AktivoLiteFragment from the config card data
 * for screenCode and delivers it through the Single emitter. An upstream error is logged with a
 * personalize message and forwarded, so the Single fails instead of producing a fragment.
 */
package com.dravatro.aktivocore.controllers

import androidx.fragment.app.Fragment

import com.dravatro.aktivocore.ui.aktivolite.AktivoLiteFragment

import io.reactivex.CompletableObserver
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable

internal    class PersonalizeFragmentObserver(
    private val emitter: SingleEmitter<Fragment>,
    private val controller: AktivoManagerController,
    private val screenCode: String
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {
        val widgetConfigCardItemData =
            controller.getAktivoLiteConfigCardItemData(screenCode)

        emitter.onSuccess(
            AktivoLiteFragment.getInstance(
                widgetConfigCardItemData,
                "containerView"
            )
        )
    }

    override fun onError(e: Throwable) {
        controller.logElkErrorData("Personalize api error ${e.message}")
        emitter.onError(e)
    }
}
