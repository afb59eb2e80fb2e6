/*
 * Builds its own session wrapper, scheduler provider and API repository from one Context. It hands
 * session reads for a millisecond range back as an RxJava Single, and starts activity-data uploads
 * by creating a SyncFitnessSessionDataController that is given this controller.
 */
package com.dravatro.aktivocore.controllers

import android.content.Context
import com.dravatro.aktivocore.data.models.googlefit.FitSession
import com.dravatro.aktivocore.data.models.googlefit.SyncActivityDataCallback
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.managers.AktivoLoggerImpl
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.wrappers.FitSessionApiWrapper
import io.reactivex.Single

class FitSessionManagerController(private val context: Context) {

    private val fitSessionApiWrapper = FitSessionApiWrapper(context)
    private val appSchedulerProvider = AppSchedulerProvider()
    private val aktivoApiRepository = AktivoApiRepository(context)

    fun getSessions(startTimeInMills: Long, endTimeInMillis: Long): Single<List<FitSession>> {
        return fitSessionApiWrapper.getSessions(startTimeInMills, endTimeInMillis)
    }

    fun syncActivityData(syncActivityDataCallback: SyncActivityDataCallback) {
        // A fresh sync controller, local repository and logger are built on every call, so nothing
        // carries over between syncs; this method returns nothing, so outcomes reach the caller
        // through the callback.
        SyncFitnessSessionDataController(
            this,
            appSchedulerProvider,
            aktivoApiRepository,
            LocalRepositoryImpl(context),
            AktivoLoggerImpl(context)
        ).postData(syncActivityDataCallback)
    }
}
