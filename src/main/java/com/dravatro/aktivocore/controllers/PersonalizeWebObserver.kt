/*
 * When the observed personalize Completable completes, opens either the permission activity, if
 * mobile data sync is enabled, or a web view. The web view gets a URL built from screenCode's
 * config card data and the required payload. In both cases the observer then completes its own
 * emitter. Upstream errors are logged and forwarded instead.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity

import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

internal class PersonalizeWebObserver(
    private val syncMobileDataEnabled: Boolean,
    private val controller: AktivoManagerController,
    private val activity: Activity,
    private val screenCode: String,
    private val aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
    private val hideHeader: Boolean,
    private val viewType: String?,
    private val payload: String,
    private val pwaExitCode: Int?,
    private val emitter: CompletableEmitter
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {
        // In sync mode the payload and pwaExitCode are not used; only the permission activity
        // receives the screen and display settings.
        if (syncMobileDataEnabled) {
            controller.launchPermissionActivity(
                activity,
                screenCode,
                aktivoLiteToolbarTheme,
                hideHeader,
                viewType
            )
        } else {
            val widgetConfigCardItemData =
                controller.getAktivoLiteConfigCardItemData(screenCode)

            val url = controller.prepareUrl(widgetConfigCardItemData, payload)
            controller.launchWebViewActivityFromUrl(
                activity,
                url,
                viewType,
                aktivoLiteToolbarTheme,
                pwaExitCode
            )
        }

        // Completion is signalled right after the launch call, not when the launched screen
        // closes.
        emitter.onComplete()
    }

    override fun onError(e: Throwable) {
        controller.logElkErrorData("Personalize api error ${e.message}")
        emitter.onError(e)
    }
}
