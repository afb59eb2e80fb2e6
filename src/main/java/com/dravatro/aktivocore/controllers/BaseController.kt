/*
 * Shared base for controllers: it builds per-context helpers such as the local repository, logger,
 * ELK log publisher and config utils, and exposes LiveData holders for errors and loading state
 * that subclasses can post to. Messages sent to ELK are published on the IO scheduler, and
 * failures are only printed. getPersonalization parses the stored JSON and falls back to defaults
 * when nothing is stored.
 */
package com.dravatro.aktivocore.controllers

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dravatro.aktivocore.data.models.config.ConfigData
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.managers.AktivoCoreElkManager
import com.dravatro.aktivocore.managers.AktivoLoggerImpl
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.Loading
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.LiveDataEventFactory
import com.dravatro.aktivocore.utils.config.ConfigUtils
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

open class BaseController(context: Context) {

    private val TAG = "BaseController"
    /**
     * Created on first use rather than with the controller.
     */
    val dateTimeUtilities by lazy {  DateTimeUtilities() }
    private val aktivoCoreElkManager = AktivoCoreElkManager(context)
    private val appSchedulerProvider = AppSchedulerProvider()
    val errorMutableLiveData = MutableLiveData<LiveDataEventFactory<ErrorData>>()
    val loading = MutableLiveData<LiveDataEventFactory<Boolean>>()
    val loadingState = MutableLiveData<LiveDataEventFactory<Loading>>()
    val localRepository: LocalRepository = LocalRepositoryImpl(context)
    val logger = AktivoLoggerImpl(context)
    val configUtils = ConfigUtils(context)


    /**
     * Wraps a single message in a one-element list and delegates to the list overload.
     */
    fun logElkErrorData(message: String) {
        val messageList = ArrayList<String>()
        messageList.add(message)
        logElkErrorData(messageList)
    }
    fun logElkErrorData(messageList: ArrayList<String>) {
        // The Disposable is not kept and errors are only printed, so callers never learn whether
        // the logs were delivered.
        aktivoCoreElkManager.elkManager.logBulkData(aktivoCoreElkManager.getElkLogList(messageList))
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                    // Nothing to do once the logs are published.
                    TAG
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

            })
    }

    /**
     * Open so that subclasses can override it; a malformed stored string makes fromJson throw to
     * the caller.
     */
    open fun getPersonalization(): Personalizations {
        var personalizations = Personalizations()
        if (localRepository.getPersonalizations() != null && localRepository.getPersonalizations().isNotEmpty()) {
            localRepository.getPersonalizations()
            personalizations = GsonFactory.getGson().fromJson(
                localRepository.getPersonalizations(),
                Personalizations::class.java
            )
        }
        return personalizations
    }
    fun getConfigData(): ConfigData {
        // Delegates to the ConfigUtils built from the constructor's context.
        return configUtils.getConfigData()
    }

}
