/*
 * Forwards sensor-data updates to an AndroidSensorController, along with start and stop requests
 * for activity-transition recognition and step-fetching work, adding no logic of its own. The
 * Context constructor wires the controller from a local repository, a database controller and an
 * AktivoLoggerImpl. The primary constructor accepts a prebuilt controller.
 */
package com.dravatro.aktivocore.managers

import android.content.Context
import com.dravatro.aktivocore.controllers.AndroidSensorController
import com.dravatro.aktivocore.controllers.DatabaseController
import com.dravatro.aktivocore.data.models.sync.ActivityTransitionRecognitionData
import com.dravatro.aktivocore.data.models.sync.StepCounterData
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.dravatro.aktivocore.network.ResultData

class AndroidSensorManager(private val androidSensorController: AndroidSensorController) {

    /**
     * Each dependency is created here, so every manager built this way gets its own controller and
     * logger.
     */
    constructor(context: Context): this(AndroidSensorController(
        LocalRepositoryImpl(context),
        DatabaseController(
            DatabaseOperationsImpl(context)
        ),
        AktivoLoggerImpl(context)))


    /**
     * Suspending, so it must be called from a coroutine; the controller's ResultData is returned
     * unchanged.
     */
    suspend fun updateSensorActivities(activityTransitionRecognitionDataList: List<ActivityTransitionRecognitionData>) : ResultData<Unit> {
        return androidSensorController.updateSensorActivities(activityTransitionRecognitionDataList)
    }

    suspend fun updateSensorStep(stepCounterData: StepCounterData) : ResultData<Unit> {
        return androidSensorController.updateSensorStep(stepCounterData)
    }

    fun startActivityTransitionRecognitionService(context: Context) {
        androidSensorController.startActivityTransitionRecognitionService(context)
    }

    fun stopActivityTransitionRecognitionService(context: Context) {
        androidSensorController.stopActivityTransitionRecognitionService(context)
    }

    fun startAndroidSensorStepFetcherWorker(context: Context) {
        androidSensorController.startAndroidSensorStepFetcherWorker(context)
    }

    fun stopAndroidSensorStepFetcherWorker(context: Context) {
        androidSensorController.stopAndroidSensorStepFetcherWorker(context)

    }

}
