/*
 * Implements AktivoLogger by routing every overload into logInternal. logInternal prefixes
 * messages with the tag, fills missing metadata with defaults and sends them as one bulk request
 * through the ElkManager. Sending runs on the scheduler from appSchedulerProvider.io(), and
 * failures are printed, not returned to the caller.
 */
package com.dravatro.aktivocore.managers

import android.content.Context
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class AktivoLoggerImpl(context: Context) : AktivoLogger {
    private val aktivoCoreElkManager = AktivoCoreElkManager(context)
    private val appSchedulerProvider: AppSchedulerProvider = AppSchedulerProvider()


    override fun logE(
        tag: String,
        messages: List<String>,
        appName: String?,
        appVersion: String?,
        environment: String?
    ) {
        logInternal(tag, messages, "error", appName, appVersion, environment)
    }

    override fun logI(
        tag: String,
        messages: List<String>,
        appName: String?,
        appVersion: String?,
        environment: String?
    ) {
        logInternal(tag, messages, "info", appName, appVersion, environment)
    }

    override fun logE(
        tag: String,
        message: String,
        appName: String?,
        appVersion: String?,
        environment: String?
    ) {
        // A single message becomes a one-element batch, so it still takes the bulk path.
        logE(tag, listOf(message), appName, appVersion, environment)
    }

    override fun logI(
        tag: String,
        message: String,
        appName: String?,
        appVersion: String?,
        environment: String?
    ) {
        logI(tag, listOf(message), appName, appVersion, environment)
    }

    override fun logE(tag: String, message: String) {
        // Leaves the metadata at its interface defaults of null, which logInternal replaces with
        // the package name, its version and release.
        logE(tag, listOf(message))
    }

    override fun logV(tag: String, message: String) {
        logInternal(tag, listOf(message), "verbose", null, null, null)
    }

    private fun logInternal(
        tag: String,
        messages: List<String>,
        logLevel: String,
        appName: String?,
        appVersion: String?,
        environment: String?
    ) {
        // Example: tag "Sync" and message "failed" become "Sync: failed", and a null appVersion
        // becomes "8.2.2".
        val elkLogs = aktivoCoreElkManager.elkManager.logBulkData(
            aktivoCoreElkManager.getElkLogList(
                messages.map { "$tag: $it" },
                appName ?: "com.dravatro.aktivocore",
                appVersion ?: "8.2.2",
                environment ?: "release",
                logLevel
            )
        )

        // Subscribing and observing on the io scheduler lets the caller return before the request
        // finishes.
        elkLogs.subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                    messages.forEach {
                        when (logLevel) {
                            "info" -> {}
                            "error" -> {}
                        }
                    }
                }

                // Delivery errors are printed here and not passed back to the caller.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }
}
