/*
 * Runs as a WorkManager coroutine job that reads the latest step value from StepCounterService
 * and, when it is non-zero, hands it to AndroidSensorManager, logging user and device id at each
 * stage. The companion object enqueues it once, or periodically under one unique name, and stop
 * cancels only that periodic schedule. Every branch returns success, so WorkManager does not
 * retry. A failed or empty read just waits for the next period.
 */
package com.dravatro.aktivocore.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.managers.AktivoLoggerImpl
import com.dravatro.aktivocore.managers.AndroidSensorManager
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.services.StepCounterService
import java.util.concurrent.TimeUnit

internal class AndroidSensorStepsFetcherWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    /**
     * These helpers are built per worker instance, and WorkManager creates a new instance for each
     * run.
     */
    private val stepCounterService = StepCounterService(context)
    private val androidSensorManager = AndroidSensorManager(context)
    private val aktivoLogger = AktivoLoggerImpl(context)
    private val localRepository = LocalRepositoryImpl(context)

    override suspend fun doWork(): Result {
        aktivoLogger.logI(TAG, "userId: ${localRepository.getUserId()} deviceId: ${localRepository.getDeviceId()} - Starting worker...")
        return when (val result = stepCounterService.getUpdatedSteps()) {
            is ResultData.Error -> Result.success()
            is ResultData.Success -> {
                val data = result.data
                // A zero reading counts as nothing new, so the manager is not called and only the
                // start line is logged.
                if (data.value == 0)
                    Result.success()
                else {
                    aktivoLogger.logI(TAG, "userId: ${localRepository.getUserId()} deviceId: ${localRepository.getDeviceId()} - Received steps from step sensor: ${data.value}")
                    androidSensorManager.updateSensorStep(data)
                    aktivoLogger.logI(TAG, "userId: ${localRepository.getUserId()} deviceId: ${localRepository.getDeviceId()} - Worker completed successfully")
                    Result.success()
                }
            }
        }
    }

    companion object {
        private const val TAG = "AndroidSensorStepsFetcherWorker"
        private const val PERIODIC_SENSOR_STEPS_WORKER = "PERIODIC_SENSOR_STEPS_WORKER"

        /**
         * This request has no unique name, so each call enqueues another one-off run alongside any
         * periodic schedule.
         */
        fun startImmediateFetch(context: Context) {
            val request = OneTimeWorkRequestBuilder<AndroidSensorStepsFetcherWorker>().build()
            WorkManager.getInstance(context).enqueue(request)
        }

        fun startScheduledFetch(context: Context, fetchIntervalInMinutes: Long, fetchFlexiIntervalInMinutes: Long) {
            val request =
                PeriodicWorkRequest.Builder(AndroidSensorStepsFetcherWorker::class.java, fetchIntervalInMinutes, TimeUnit.MINUTES, fetchFlexiIntervalInMinutes, TimeUnit.MINUTES)
                    .build()
            // KEEP leaves an existing schedule untouched, so new interval arguments take effect
            // only after stop. WorkManager clamps intervals below its 15-minute minimum.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(PERIODIC_SENSOR_STEPS_WORKER, ExistingPeriodicWorkPolicy.KEEP, request)
        }
        
        fun stop(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_SENSOR_STEPS_WORKER)
        }

    }
}
