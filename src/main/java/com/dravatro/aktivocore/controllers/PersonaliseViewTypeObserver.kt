/*
 * After the personalise call completes, this opens the permission screen or a web view for the
 * caller's viewType, chosen by syncMobileDataEnabled, and then completes the outer emitter. Errors
 * are logged and forwarded unchanged.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class PersonaliseViewTypeObserver(
    private val syncMobileDataEnabled: Boolean,
    private val controller: AktivoManagerController,
    private val activity: Activity,
    private val screenCode: String,
    private val aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
    private val hideHeader: Boolean,
    private val viewType: String,
    private val screenUrl: String,
    private val pwaExitCode: Int?,
    private val emitter: CompletableEmitter
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        if (syncMobileDataEnabled) {
            controller.launchPermissionActivity(activity, screenCode, aktivoLiteToolbarTheme, hideHeader, viewType)
        } else {
            // This launchWebViewActivity call takes screenUrl ahead of screenCode. The permission
            // branch above uses neither screenUrl nor pwaExitCode.
            controller.launchWebViewActivity(
                activity,
                screenUrl,
                screenCode,
                pwaExitCode,
                aktivoLiteToolbarTheme,
                hideHeader,
                viewType
            )
        }
        emitter.onComplete()
    }

    override fun onError(e: Throwable) {
        controller.logElkErrorData("Personalize api error ${e.message}")
        emitter.onError(e)
    }


}
