/*
 * Decides where to send the user once the observed personalize Completable completes, then
 * completes its own emitter. With mobile data sync enabled it opens the permission activity.
 * Otherwise an http-prefixed screenCode is validated and opened directly in AktivoLiteWebActivity.
 * Any other screenCode is resolved to config card data and opened either as a URL built from the
 * payload or as the card itself. Upstream errors are logged and forwarded instead.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity

import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme
import com.dravatro.aktivocore.managers.AktivoManager
import com.dravatro.aktivocore.ui.aktivolite.AktivoLiteWebActivity

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

internal class PersonalizeRouteObserver(
    private val aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
    private val syncMobileDataEnabled: Boolean,
    private val controller: AktivoManagerController,
    private val activity: Activity,
    private val screenCode: String,
    private val hideHeader: Boolean,
    private val viewType: String?,
    private val pwaExitCode: Int?,
    private val akitvouserEventListener: AktivoManager.AktivoLiteUserEventListener,
    private val aktivoLiteClientCallback: AktivoManager.AktivoLiteClientCallback,
    private val shouldUseLightStatusBarIcons: Boolean,
    private val emitter: CompletableEmitter,
    private val payload: String?,
    private val aktivoLiteLoadStateListener: AktivoManager.AktivoLiteLoadStateListener,
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {
        // A missing theme falls back to a default AktivoLiteToolbarTheme for the web activity
        // launches, while the permission branch still receives the original, possibly null, value.
        val theme = aktivoLiteToolbarTheme ?: AktivoLiteToolbarTheme()
        // Sync mode is checked first, so even an http screenCode goes to the permission activity
        // when syncMobileDataEnabled is true.
        if (syncMobileDataEnabled) {
            controller.launchPermissionActivity(
                activity,
                screenCode,
                aktivoLiteToolbarTheme,
                hideHeader,
                viewType
            )
        } else if (screenCode.startsWith("http")) {
            // A direct URL is opened as is, without a config card
            if (controller.isValidUrl(screenCode)) AktivoLiteWebActivity.start(
                activity,
                pwaExitCode,
                null,
                hideHeader,
                screenCode,
                null,
                viewType,
                null,
                theme,
                null,
                akitvouserEventListener,
                aktivoLiteClientCallback,
                shouldUseLightStatusBarIcons
            ) else emitter.onError(Throwable("Invalid Url passed"))
        } else {
            val widgetConfigCardItemData =
                controller.getAktivoLiteConfigCardItemData(screenCode)

            // A payload switches to URL mode: the card data is turned into a URL, hideHeader is
            // passed as false instead of the caller's value, and the card itself is not handed
            // over.
            if (payload != null) {
                val url = controller.prepareUrl(widgetConfigCardItemData, payload)
                AktivoLiteWebActivity.start(
                    activity,
                    pwaExitCode,
                    null,
                    false,
                    url,
                    null,
                    viewType,
                    null,
                    theme,
                    aktivoLiteLoadStateListener,
                    akitvouserEventListener,
                    aktivoLiteClientCallback,
                    shouldUseLightStatusBarIcons
                )
            } else {
                // Without a payload, the card data and screenCode are passed and the caller's
                // hideHeader is respected.
                AktivoLiteWebActivity.start(
                    activity,
                    pwaExitCode,
                    widgetConfigCardItemData,
                    hideHeader,
                    null,
                    screenCode,
                    viewType,
                    null,
                    theme,
                    aktivoLiteLoadStateListener,
                    akitvouserEventListener,
                    aktivoLiteClientCallback,
                    shouldUseLightStatusBarIcons
                )
            }
        }

        emitter.onComplete()
    }

    override fun onError(e: Throwable) {
        controller.logElkErrorData("Personalize api error ${e.message}")
        emitter.onError(e)
    }
}
