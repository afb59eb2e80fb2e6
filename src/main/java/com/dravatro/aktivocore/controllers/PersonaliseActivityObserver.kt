/*
 * Connects a personalise Completable to an outer CompletableEmitter. When the personalise call
 * completes, this opens a screen from the given activity and then completes the emitter. When it
 * fails, the message is logged and the same throwable goes to the emitter. The
 * syncMobileDataEnabled flag, fixed at construction, picks the screen.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class PersonaliseActivityObserver(
    private val syncMobileDataEnabled: Boolean,
    private val controller: AktivoManagerController,
    private val activity: Activity,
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
        // When true, the permission screen opens and pwaExitCode is not used; when false, the web
        // view opens with it.
        if (syncMobileDataEnabled) {
            controller.launchPermissionActivity(activity, screenCode, aktivoLiteToolbarTheme, hideHeader, viewType)
        } else {
            controller.launchWebViewActivity(
                activity,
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
