/*
 * Runs a background job that fetches a list of jobs from the API, takes the first one whose status
 * is ClientReady, runs the matching historical sync over that job's date range, and reports the
 * outcome back to the server. doWork drives the whole flow: fetch on the IO dispatcher, widen the
 * job's dates to whole local days, dispatch on job type to SyncManager, then build a
 * status/clientComments JSON body and send it back. The Health Connect controller only adds detail
 * to that comment text when the sync result lists Health Connect as a source. startImmediate
 * enqueues a single run.
 */
package com.dravatro.aktivocore.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dravatro.aktivocore.controllers.DatabaseController
import com.dravatro.aktivocore.controllers.HealthConnectManagerController
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.HealthConnectDataEnum
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.SyncSourceEnum
import com.dravatro.aktivocore.data.models.vademecum.VadeMecumJobStatusEnum
import com.dravatro.aktivocore.data.models.vademecum.VadeMecumJobTypeEnum
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository
import com.dravatro.aktivocore.data.repositories.BaseApiRepositoryImpl
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.dravatro.aktivocore.managers.AktivoLoggerImpl
import com.dravatro.aktivocore.managers.SyncManager
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.wrappers.HealthConnectActiveBurnedCaloriesApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectChangesTokenApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectExerciseApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectSleepApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectStepsApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectTotalCaloriesBurnedApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectWeightApiWrapperImpl
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * WorkManager worker that handles at most one job per run; every collaborator is built from the
 * worker's Context when the worker is created.
 */
class VademecumWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
        
    /**
     * Used twice per run: once to read the job list and once to send the job's new status back.
     */
    private val aktivoApiRepository = AktivoApiRepository(context)
    private val aktivoLogger = AktivoLoggerImpl(context)
    /**
     * Does the actual data sync; this worker only picks the date range and the kind of sync.
     */
    private val syncManager = SyncManager(context)

    /*HealthConnect Manager*/
    private val healthConnectManagerController = HealthConnectManagerController(
        localRepository = LocalRepositoryImpl(context),
        healthConnectPermissionsApiWrapper = HealthConnectPermissionsApiWrapperImpl(context),
        healthConnectStepsApiWrapper = HealthConnectStepsApiWrapperImpl(
            context,
            LocalRepositoryImpl(context),
            AktivoLoggerImpl(context)
        ),
        healthConnectExerciseApiWrapper = HealthConnectExerciseApiWrapperImpl(
            context,
            LocalRepositoryImpl(context),
            AktivoLoggerImpl(context)
        ),
        healthConnectSleepApiWrapper = HealthConnectSleepApiWrapperImpl(
            context,
            LocalRepositoryImpl(context),
            AktivoLoggerImpl(context)
        ),
        healthConnectActiveBurnedCaloriesApiWrapper = HealthConnectActiveBurnedCaloriesApiWrapperImpl(
            context,
            LocalRepositoryImpl(context),
            AktivoLoggerImpl(context)
        ),
        healthConnectTotalCaloriesBurnedApiWrapper = HealthConnectTotalCaloriesBurnedApiWrapperImpl(
            context,
            LocalRepositoryImpl(context),
            AktivoLoggerImpl(context)
        ),
        healthConnectChangesTokenApiWrapper = HealthConnectChangesTokenApiWrapperImpl(
            context,
            LocalRepositoryImpl(context),
            AktivoLoggerImpl(context)
        ),
        databaseController = DatabaseController(
            databaseOperations = DatabaseOperationsImpl(context)
        ),
        baseApiRepository = BaseApiRepositoryImpl(context),
        aktivoLogger = AktivoLoggerImpl(context),
        healthConnectWeightApiWrapper = HealthConnectWeightApiWrapperImpl(
            context,
            LocalRepositoryImpl(context),
            AktivoLoggerImpl(context)
        ),
    )

    /**
     * Returns success when there is nothing to do or the outcome was reported. Returns failure
     * when the sync failed, or when a successful sync could not be reported.
     */
    override suspend fun doWork(): Result {
        
        // await suspends until the Rx source emits; a null list is treated below the same way as
        // an empty one.
        val vademecumJobListData = withContext(Dispatchers.IO) {
            aktivoApiRepository.getVadeMecumJobList()
                .await()
        }
        
        // An empty or missing list is not an error, so the run ends as success and WorkManager
        // does not treat it as failed.
        if (vademecumJobListData == null || vademecumJobListData.vadeMecumJobSchemaList.isEmpty()) {
            aktivoLogger.logI(TAG, "Vademecum job list is empty")
            return Result.success()
        }
        
        // Only the first ClientReady job is handled per run; other ready jobs wait for later runs.
        // safeValueOf lets unrecognised status strings simply fail to match.
        val responseData = vademecumJobListData.vadeMecumJobSchemaList.firstOrNull { vadeMecumJobSchema ->
            VadeMecumJobStatusEnum.safeValueOf(vadeMecumJobSchema.status) == VadeMecumJobStatusEnum.ClientReady
        }
        
        if (responseData == null){
            
            aktivoLogger.logI(TAG, "No client ready job found")
            return Result.success()
        }
        
        // Both dates must be ISO date-times with an offset or zone, or parse throws and the run
        // ends without reporting a status.
        val startDate = ZonedDateTime.parse(responseData.startDate)
        val endDate = ZonedDateTime.parse(responseData.endDate)
        
        // Keeps the calendar day as read in the job's own offset, then pins it to the device zone.
        // The start becomes local midnight and the end becomes 23:59:59.999999999 local. For
        // example, with a device zone of UTC+8, local midnight becomes 16:00 of the previous day
        // in the UTC instant string.
        val startDateString = ZonedDateTime.of(startDate.year, startDate.monthValue, startDate.dayOfMonth, LocalTime.MIN.hour, LocalTime.MIN.minute, LocalTime.MIN.second, LocalTime.MIN.nano, ZoneId.systemDefault()).toInstant().toString()
        val endDateString = ZonedDateTime.of(endDate.year, endDate.monthValue, endDate.dayOfMonth, LocalTime.MAX.hour, LocalTime.MAX.minute, LocalTime.MAX.second, LocalTime.MAX.nano, ZoneId.systemDefault()).toInstant().toString()
        
        // Both job types pass the same day-bounded range to SyncManager. Any other type becomes an
        // Error, so it is reported as ClientFailed with the comment "Invalid job type".
        val responseSyncData = when(VadeMecumJobTypeEnum.safeValueOf(responseData.jobType)){
            
            VadeMecumJobTypeEnum.HistoricalDataMutation -> {
                syncManager.syncHistoricalData(startDateString, endDateString, false)
            }
            
            VadeMecumJobTypeEnum.HistoricalDailyStepDataSync -> {
                syncManager.syncHistoricalDailyStepData(startDateString, endDateString, false)
            }
            
            else -> {
                // An unknown job type is reported as ClientFailed below, so it is not picked again
                // on the next run.
                ResultData.Error(ErrorData(ErrorEnum.UNKNOWN, Throwable("Invalid job type"), "Invalid job type"))
            }
        }
        
        // Every path from here sends a status update for the chosen job's _id before returning.
        when(responseSyncData){
            is ResultData.Error -> {
                
                // The error message is logged and also sent as clientComments, so the server sees
                // the same text.
                aktivoLogger.logE(TAG, responseSyncData.errorData.message)
                
                val jsonObject = JsonObject()
                jsonObject.addProperty("status", VadeMecumJobStatusEnum.ClientFailed.name)
                jsonObject.addProperty("clientComments", responseSyncData.errorData.message)
                
                // A null response is only logged. The run still returns failure, whether or not
                // the status reached the server.
                val updateJobResponse = withContext(Dispatchers.IO) {
                    aktivoApiRepository.updateVadeMecumJobStatus(
                        responseData._id,
                        jsonObject
                    ).await()
                }
                
                if (updateJobResponse == null) {
                    aktivoLogger.logE(TAG, "Failed to update vademecum job status")
                }
                
                // Failure is returned even when the status update succeeded, so a failed sync
                // always shows up as a failed work run.
                return Result.failure()
            }
            
            is ResultData.Success -> {
                // Filled with status and clientComments by exactly one branch below, depending on
                // the sync sources and the Health Connect outcome.
                val jsonBody = JsonObject()
                
                // Health Connect takes priority. If it appears in the sources, its data outcome
                // decides the status, even when other sources are listed too.
                if(responseSyncData.data.syncSourceEnum.contains(SyncSourceEnum.HEALTH_CONNECT)){
                    // These two checks only fill in the comment text; they never change the status
                    // chosen below.
                    val hasHcFeatureSupported = healthConnectManagerController.isReadHistoryDataSupported()
                    val hasHcPermission = healthConnectManagerController.isReadHistoryDataPermissionGranted()
                    
                    when(responseSyncData.data.healthConnectDataSyncInfo.healthConnectDataEnum){
                        
                        // The only Health Connect outcome that is reported as ClientSuccess.
                        HealthConnectDataEnum.HAS_HEALTH_CONNECT_DATA -> {
                            jsonBody.addProperty("status", VadeMecumJobStatusEnum.ClientSuccess.name)
                            jsonBody.addProperty("clientComments", "Data Present: TRUE, HC Permission Granted: TRUE, HC Read History Data Supported: ${hasHcFeatureSupported}, HC Read History Data Permission Granted: ${hasHcPermission}")
                        }
                        
                        // A sync that ran but found no Health Connect records is reported as
                        // ClientFailed.
                        HealthConnectDataEnum.EMPTY_HEALTH_CONNECT_DATA -> {
                            jsonBody.addProperty("status", VadeMecumJobStatusEnum.ClientFailed.name)
                            jsonBody.addProperty("clientComments", "Data Present: FALSE, HC Permission Granted: TRUE, HC Read History Data Supported: ${hasHcFeatureSupported}, HC Read History Data Permission Granted: ${hasHcPermission}")
                        }
                        
                        HealthConnectDataEnum.UNKNOWN -> {
                            jsonBody.addProperty("status", VadeMecumJobStatusEnum.ClientFailed.name)
                            jsonBody.addProperty("clientComments", "Unknown error")
                        }
                        
                        HealthConnectDataEnum.HEALTH_CONNECT_DATA_DISABLED_IN_API -> {
                            jsonBody.addProperty("status", VadeMecumJobStatusEnum.ClientFailed.name)
                            jsonBody.addProperty("clientComments", "Health connect data disabled in API")
                        }
                    }
                } else {
                    // Without Health Connect in the sources, the status is always ClientSuccess;
                    // only the comment text varies.
                    if(responseSyncData.data.syncSourceEnum.contains(SyncSourceEnum.GOOGLE_FIT)) {
                        jsonBody.addProperty("status", VadeMecumJobStatusEnum.ClientSuccess.name)
                        jsonBody.addProperty("clientComments", "Google Fit data synced successfully")
                    } else {
                        jsonBody.addProperty("status", VadeMecumJobStatusEnum.ClientSuccess.name)
                        jsonBody.addProperty("clientComments", "Data synced successfully from other sources")
                    }
                }
                
                // Sends the status built above for the same job _id that was selected at the
                // start.
                val updateJobResponse = withContext(Dispatchers.IO) { 
                    aktivoApiRepository.updateVadeMecumJobStatus(
                        responseData._id,
                        jsonBody
                    ).await()
                }
                
                // For a successful sync, the work result depends only on whether the status update
                // returned a non-null response.
                return if (updateJobResponse != null) {
                    aktivoLogger.logI(TAG, "Vademecum job status updated successfully")
                    Result.success()
                } else {
                    aktivoLogger.logE(TAG, "Failed to update vademecum job status")
                    Result.failure()
                }
            }
        }
        
    }
    
    companion object {

        private const val TAG = "VademecumWorker"
        
        /**
         * Enqueues a one-time request with no constraints. It is not unique work, so each call
         * adds a separate run.
         */
        fun startImmediate(context: Context) {
            
            val myWorkRequestBuilder = OneTimeWorkRequest.Builder(VademecumWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(myWorkRequestBuilder)
        }
    }
}
