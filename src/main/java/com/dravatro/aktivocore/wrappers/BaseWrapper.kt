/*
 * Lets subclasses send error messages to an ELK log store. Each instance builds its own
 * AktivoCoreElkManager from the context and ships messages as one bulk log on the io scheduler.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context
import com.dravatro.aktivocore.managers.AktivoCoreElkManager
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

open class BaseWrapper(context: Context) {
    private val TAG = "BaseController"
    private val aktivoCoreElkManager: AktivoCoreElkManager
    private val appSchedulerProvider = AppSchedulerProvider()

    init {
        aktivoCoreElkManager = AktivoCoreElkManager(context)
    }


    /**
     * logs to ELK when there's an error data
     */
    fun logElkErrorData(message: String) {
        val messageList = arrayListOf(message)
        // A single message is wrapped in a one-item list, so both overloads share the bulk path.
        logElkErrorData(messageList)
    }

    /**
     * logs to ELK when there's an error data
     */
    fun logElkErrorData(messageList: ArrayList<String>) {

        // The call returns without waiting, and failures are only printed, never passed to the
        // caller.
        aktivoCoreElkManager.elkManager.logBulkData(
            aktivoCoreElkManager.getElkLogList(messageList)
        ).subscribeOn(appSchedulerProvider.io()).observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }


            })
    }
}
