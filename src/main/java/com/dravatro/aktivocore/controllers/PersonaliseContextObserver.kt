/*
 * Does the same work as the activity-based observer, but takes a plain Context. On completion it
 * opens either the permission screen or the web view, chosen by syncMobileDataEnabled, and then
 * completes the outer emitter. Errors are logged and forwarded unchanged.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity
import android.content.Context
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class PersonaliseContextObserver(
    private val syncMobileDataEnabled: Boolean,
    private val controller: AktivoManagerController,
    private val context: Context,
    private val screenCode: String,
    private val aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
    private val hideHeader: Boolean,
    private val viewType: String,
    private val pwaExitCode: Int,
    private val emitter: CompletableEmitter
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        if (syncMobileDataEnabled) {
            // The context must be an Activity at runtime. Any other Context makes this cast throw
            // inside onComplete before the emitter is completed, and the same holds for the cast
            // in the web-view branch.
            controller.launchPermissionActivity(
                context as Activity,
                screenCode,
                aktivoLiteToolbarTheme,
                hideHeader,
                viewType
            )
        } else {
            controller.launchWebViewActivity(
                context as Activity,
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
