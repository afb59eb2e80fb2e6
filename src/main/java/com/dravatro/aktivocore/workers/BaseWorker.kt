/*
 * Provides a Worker whose doWork succeeds without doing anything, plus a helper that subclasses
 * can call to ship one log line through the Elk manager.
 */
package com.dravatro.aktivocore.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dravatro.aktivocore.managers.AktivoCoreElkManager
import com.dravatro.aktivoelk.managers.ElkManager
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class BaseWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    private val tag = "BaseWorker"

    override fun doWork(): Result {

        return Result.success()
    }

    /**
     * Wraps the message in a one-item list, formats it with getElkLogList and sends it in bulk on
     * the io scheduler. The call returns before sending finishes, completion is ignored, and an
     * error is only printed.
     */
    fun sendElkLogMessage(message: StringBuilder) {
        val manager = AktivoCoreElkManager(applicationContext)
        val elkManager: ElkManager = manager.elkManager
        val list = ArrayList<String>()
        list.add(message.toString())
        elkManager.logBulkData(manager.getElkLogList(list))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }
}
