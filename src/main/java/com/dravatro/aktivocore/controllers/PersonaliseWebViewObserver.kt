/*
 * After the personalise call completes, this opens the permission screen or a web view for
 * screenUrl, chosen by syncMobileDataEnabled, and then completes the outer emitter. Errors are
 * logged and forwarded unchanged.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class PersonaliseWebViewObserver(
    private val syncMobileDataEnabled: Boolean,
    private val controller: AktivoManagerController,
    private val activity: Activity,
    private val screenCode: String,
    private val aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
    private val hideHeader: Boolean,
    private val screenUrl: String,
    private val pwaExitCode: Int?,
    private val emitter: CompletableEmitter
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        if (syncMobileDataEnabled) {
            // The permission branch fixes the view type to "fullView" and ignores screenUrl and
            // pwaExitCode.
            controller.launchPermissionActivity(activity, screenCode, aktivoLiteToolbarTheme, hideHeader, "fullView")
        } else {
            // No view type is passed here, so the controller's overload that takes screenUrl
            // without one decides it.
            controller.launchWebViewActivity(
                activity,
                screenUrl,
                screenCode,
                pwaExitCode,
                aktivoLiteToolbarTheme,
                hideHeader
            )
        }
        emitter.onComplete()
    }

    override fun onError(e: Throwable) {
        controller.logElkErrorData("Personalize api error ${e.message}")
        emitter.onError(e)
    }


}
