/*
 * After the personalise call completes, this opens either the permission screen or the web view,
 * chosen by syncMobileDataEnabled, and then completes the outer emitter. Errors are logged and
 * forwarded. The view type is not a parameter here.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class PersonaliseFullViewObserver(
    private val syncMobileDataEnabled: Boolean,
    private val controller: AktivoManagerController,
    private val activity: Activity,
    private val screenCode: String,
    private val aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
    private val hideHeader: Boolean?,
    private val pwaExitCode: Int?,
    private val emitter: CompletableEmitter
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        if (syncMobileDataEnabled) {
            // Both branches pass the literal "fullView". The nullable hideHeader and pwaExitCode
            // are handed on as given, so null reaches the controller unchanged.
            controller.launchPermissionActivity(activity, screenCode, aktivoLiteToolbarTheme, hideHeader, "fullView")
        } else {
            controller.launchWebViewActivity(
                activity,
                screenCode,
                pwaExitCode,
                aktivoLiteToolbarTheme,
                hideHeader,
                "fullView"
            )
        }
        emitter.onComplete()
    }

    override fun onError(e: Throwable) {
        controller.logElkErrorData("Personalize api error ${e.message}")
        emitter.onError(e)
    }


}
