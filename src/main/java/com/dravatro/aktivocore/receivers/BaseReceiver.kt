/*
 * Base receiver whose onReceive creates the local repository and ELK manager that subclasses use
 * to read stored personalization and send log messages. Subclasses must call super.onReceive with
 * a non-null context and intent before using either helper, or the lateinit fields stay unset.
 */
package com.dravatro.aktivocore.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.managers.AktivoCoreElkManager
import com.dravatro.aktivocore.utils.GsonFactory
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class BaseReceiver : BroadcastReceiver() {
    lateinit var localRepository: LocalRepository
    private lateinit var aktivoCoreElkManager: AktivoCoreElkManager
    /**
     * Wraps one message in a single-element list so it goes through the bulk logging path.
     */
    fun logElkErrorData(message: String){
        val massList = ArrayList<String>()
        massList.add(message)
        logElkErrorData(massList)
    }
    /**
     * Fire-and-forget: the Disposable is not kept, work runs on the io scheduler, and errors are
     * only printed.
     */
    private fun logElkErrorData(messageList: ArrayList<String>) {
        aktivoCoreElkManager.elkManager.logBulkData(aktivoCoreElkManager.getElkLogList(messageList))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }
    /**
     * When Gson yields null, such as for a null stored string, a default Personalizations is
     * returned instead.
     */
    fun getPersonalization(): Personalizations {
        return GsonFactory.getGson()
            .fromJson(localRepository.getPersonalizations(), Personalizations::class.java) ?: Personalizations()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The fields are set only when both arguments are non-null.
        if (context != null && intent != null) {
            aktivoCoreElkManager = AktivoCoreElkManager(context)
            localRepository = LocalRepositoryImpl(context)
        }
    }
}
