/*
 * Base activity that gives subclasses lazily created helpers: a manager and local repository bound
 * to the activity, a disposable container, a scheduler provider, an ELK manager and the user's
 * saved personalizations. Each lazy value is built on first access and then reused for the life of
 * the activity instance. Error logging goes through one path: single messages are wrapped into a
 * list and sent as one bulk upload on the io scheduler.
 */
package com.dravatro.aktivocore.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.managers.AktivoCoreElkManager
import com.dravatro.aktivocore.managers.AktivoManager
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.utils.GsonFactory
import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

const val TAG = "BaseActivity"

abstract class BaseActivity : AppCompatActivity() {

    //manager bound to this activity
    val aktivoManager by lazy { AktivoManager(this) }

    //instance for the access of the local repositories
    val localRepository by lazy { LocalRepositoryImpl(this) }

    //instance of composite disposable
    val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * Parsed from the JSON held in the local repository on first access; when parsing yields null,
     * a default Personalizations is used so callers never receive null.
     */
    val personalizations by lazy { getPersonalization() }

    val aktivoCoreElkManager by lazy { AktivoCoreElkManager(this) }

    val appSchedulerProvider by lazy { AppSchedulerProvider() }


    //function to log a single string of an error
    fun logElkErrorData(message: String) {
        // Wrapping the message in a one-element list lets both overloads share the same bulk
        // upload path.
        val list = ArrayList<String>()
        list.add(message)
        logElkErrorData(list)
    }

    fun logElkErrorData(messageList: ArrayList<String>) {
        // Both subscription and observation use the io scheduler, so the upload and its callbacks
        // stay off the main thread.
        aktivoCoreElkManager.elkManager.logBulkData(aktivoCoreElkManager.getElkLogList(messageList))
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                // A failed upload is only printed, so callers get no signal that logging failed.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

            })
    }

    //function for getting the user personalizations which are already saved in the local repository
    private fun getPersonalization() =
        GsonFactory.getGson().fromJson(localRepository.getPersonalizations(), Personalizations::class.java)
            ?: Personalizations()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
