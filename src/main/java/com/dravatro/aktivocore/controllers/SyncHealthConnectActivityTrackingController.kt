/*
 * Collects the past week of Health Connect exercise sessions, uploads them as one canonical
 * activity request, then follows the returned server job until it settles, reporting everything
 * through a SyncActivityDataCallback. postData reads the sessions and hands them to
 * sendDataToServer, which builds and posts the request and passes the response to
 * handleCreateCanonicalActivityResponse. For PENDING or PROCESSING jobs that handler calls
 * observeSyncDataStatus, which fetches the status and calls the handler again, so the two recurse
 * with a growing check count until success, failure or the limit. Network calls run on
 * Dispatchers.IO, while every callback runs back in the main-dispatcher scope.
 */
package com.dravatro.aktivocore.controllers

import android.os.Build
import com.dravatro.aktivocore.data.models.googlefit.SyncActivityDataCallback
import com.dravatro.aktivocore.data.models.googlefit.SyncActivityDataStatus
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.data.dto.CanonicalActivityDTO
import com.dravatro.aktivocore.network.data.request.CreateCanonicalActivityRequest
import com.dravatro.aktivocore.network.data.response.CreateCanonicalActivityResponse
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import com.dravatro.aktivocore.utils.extensions.delayedSingle
import java.time.Instant
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Keeps no sync state between calls; each postData run carries its member id, job id and check
 * count through method parameters.
 */
class SyncHealthConnectActivityTrackingController constructor(
    private val healthConnectManagerController: HealthConnectManagerController,
    private val aktivoApiRepository: AktivoApiRepository,
    private val localRepository: LocalRepository,
    private val aktivoLogger: AktivoLogger,
) {

    companion object {

        private const val TAG = "SyncHealthConnectActivityTrackingController"
        private const val JOB_STATUS_MIN_CHECK_COUNT = 1
        /**
         * The first response is handled at count 1 and each status poll adds one, so a job still
         * pending at count 10 gets one last poll handled at count 11, which reports a timeout.
         * That allows at most 10 status requests.
         */
        private const val JOB_STATUS_MAX_CHECK_COUNT = 10
    }

    /**
     * Launching on the main dispatcher delivers callbacks on the main thread; blocking network
     * work is moved off it with withContext(Dispatchers.IO).
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Maps one job response to callback events; the synced date range is carried unchanged into
     * each poll, and checkCount defaults to the minimum for the first response from
     * sendDataToServer.
     */
    private suspend fun handleCreateCanonicalActivityResponse(
        syncActivityDataCallback: SyncActivityDataCallback,
        memberId: String,
        syncedStartDateInMillis: Long,
        syncedEndDateInMillis: Long,
        createCanonicalActivityResponse: CreateCanonicalActivityResponse?,
        checkCount: Int = JOB_STATUS_MIN_CHECK_COUNT
    ) {
        // A null response and an UNKNOWN status are treated alike, as a final error that ends the
        // sync.
        when (createCanonicalActivityResponse?.getJobStatusEnumValue()) {
            null, CreateCanonicalActivityResponse.JobStatus.UNKNOWN -> {
                aktivoLogger.logE(
                    TAG,
                    "Api returns null or unknown job status"
                )
                syncActivityDataCallback.onError(
                    Exception("An unknown error occurred during the synchronization process. Please double-check your internet connection and try again. If the issue persists, please contact support for further assistance.")
                )
            }

            // Intermediate states give the caller a status update each round, with a missing
            // jobId, jobType or message sent as an empty string.
            CreateCanonicalActivityResponse.JobStatus.PENDING, CreateCanonicalActivityResponse.JobStatus.PROCESSING -> {
                aktivoLogger.logI(
                    TAG,
                    "Sync Status Changed: ${createCanonicalActivityResponse.jobStatus}"
                )
                syncActivityDataCallback.onSyncStatusChanged(
                    SyncActivityDataStatus(
                        createCanonicalActivityResponse.jobId ?: "",
                        if (createCanonicalActivityResponse.getJobStatusEnumValue() == CreateCanonicalActivityResponse.JobStatus.PENDING) SyncActivityDataStatus.JobStatus.PENDING else SyncActivityDataStatus.JobStatus.PROCESSING,
                        createCanonicalActivityResponse.jobType ?: "",
                        createCanonicalActivityResponse.message ?: ""
                    )
                )
                // Keep polling the job status until it settles or the check limit is reached
                if (checkCount <= JOB_STATUS_MAX_CHECK_COUNT) {
                    // Polls again using the server's pollDuration, or 0 when absent, and an
                    // incremented count; a null jobId is queried as an empty string.
                    observeSyncDataStatus(
                        syncActivityDataCallback,
                        memberId,
                        createCanonicalActivityResponse.jobId ?: "",
                        createCanonicalActivityResponse.pollDuration?.toLong() ?: 0,
                        syncedStartDateInMillis,
                        syncedEndDateInMillis,
                        checkCount = checkCount + 1
                    )
                } else {
                    aktivoLogger.logE(
                        TAG,
                        "Job with jobId:${createCanonicalActivityResponse.jobId} did not settle within $JOB_STATUS_MAX_CHECK_COUNT checks"
                    )
                    // Ends polling after the limit even though the job may still finish on the
                    // server.
                    syncActivityDataCallback.onError(
                        Exception("Sync is taking longer than expected. Please try again later.")
                    )
                }
            }

            CreateCanonicalActivityResponse.JobStatus.SUCCESS -> {
                aktivoLogger.logI(
                    TAG,
                    "Sync Success with jobId: ${createCanonicalActivityResponse.jobId}"
                )
                // Reports the job id, or an empty string if absent; sendDataToServer also reports
                // an empty id when there was nothing to upload, so an empty id can mean either
                // case.
                syncActivityDataCallback.onSuccess(
                    createCanonicalActivityResponse.jobId ?: ""
                )
            }

            // NOT_FOUND is reported to the caller exactly like FAILED.
            CreateCanonicalActivityResponse.JobStatus.FAILED, CreateCanonicalActivityResponse.JobStatus.NOT_FOUND -> {
                aktivoLogger.logE(
                    TAG,
                    "Job with jobId:${createCanonicalActivityResponse.jobId} ${createCanonicalActivityResponse.jobStatus}"
                )
                syncActivityDataCallback.onError(
                    Exception("Sync failed. Please double-check your internet connection and try again.")
                )
            }

            else -> {

            }
        }
    }

    /**
     * Fetches the current status of jobId and passes it back to
     * handleCreateCanonicalActivityResponse with the same checkCount it received, and the handler
     * compares that count to the limit.
     */
    private suspend fun observeSyncDataStatus(
        syncActivityDataCallback: SyncActivityDataCallback,
        memberId: String,
        jobId: String,
        pollDuration: Long = 0,
        syncedStartDateInMillis: Long,
        syncedEndDateInMillis: Long,
        checkCount: Int = JOB_STATUS_MIN_CHECK_COUNT
    ) {
        val response = try {
            // The status call with its delayedSingle wrapper is awaited on the IO dispatcher, so
            // the main thread is not blocked while the request is pending.
            withContext(Dispatchers.IO) {
                aktivoApiRepository.checkSyncFitnessSessionDataStatus(
                    memberId, jobId
                ).delayedSingle(pollDuration).await()
            }
        } catch (e: Exception) {
            // Any exception stops polling: the error goes to the callback and no further status
            // checks are made.
            aktivoLogger.logE(TAG, "Sync status request failed: ${e.message}")
            syncActivityDataCallback.onError(e)
            return
        }
        handleCreateCanonicalActivityResponse(
            syncActivityDataCallback,
            memberId,
            syncedStartDateInMillis,
            syncedEndDateInMillis,
            response.data,
            checkCount
        )
    }

    /**
     * Turns fetched exercises into one upload and starts job tracking; the work window is
     * converted to epoch millis only to carry it through the polling chain.
     */
    private suspend fun sendDataToServer(
        syncActivityDataCallback: SyncActivityDataCallback,
        workStartTime: Instant,
        workEndTime: Instant,
        data: List<Exercise>
    ) {
        // An empty fetch counts as success with an empty job id, and no request is sent.
        if (data.isEmpty()) {
            aktivoLogger.logI(
                TAG,
                "No activity data was fetched in health connect."
            )
            syncActivityDataCallback.onSuccess("")
            return
        }
        // Requires a logged-in user; an empty id stops the sync here, before any network call.
        val memberId = localRepository.getUserId()
        if (memberId.isEmpty()) {
            aktivoLogger.logE(
                TAG,
                "Did not find logged in user's id, could not initiate call."
            )
            syncActivityDataCallback.onError(
                Exception("Did not find logged in user's id, could not initiate call.")
            )
            return
        }
        // Device details are read from android.os.Build and the default time zone id at upload
        // time; the app and SDK version fields are fixed strings.
        val createCanonicalActivityRequest = CreateCanonicalActivityRequest(
            memberId,
            CanonicalActivityDTO(
                deviceId = localRepository.getDeviceId(),
                deviceDetails = CanonicalActivityDTO.DeviceDetails(
                    deviceModel = Build.MODEL,
                    deviceOs = Build.VERSION.SDK_INT.toString(),
                    clientAppVersion = "8.2.2",
                    deviceType = "Android",
                    deviceName = Build.DEVICE,
                    sdkVersion = "8.2.2",
                    deviceManufacturer = Build.MANUFACTURER
                ),
                source = "healthconnect",
                timezone = TimeZone.getDefault().id,
                activities = data.map {
                    // Each Exercise becomes one Activity, with its metrics copied field by field
                    // and its data origin sent as subSource. refDate is the local start of day of
                    // the session start: startTime must be an ISO-8601 instant that Instant.parse
                    // accepts, and it is shifted to the device zone and set to midnight. For
                    // example, a session starting at 23:30 UTC on a UTC+2 device gets midnight of
                    // the following local day.
                    CanonicalActivityDTO.Activity(
                        activityTitle = it.title,
                        name = it.exerciseType,
                        isManual = it.isManual,
                        startTime = it.startTime,
                        endTime = it.endTime,
                        activeDuration = it.activeTimeInSeconds.toInt(),
                        refDate = DateTimeUtilities.toLocalDateTimeString(
                            java.time.ZonedDateTime.ofInstant(
                                java.time.Instant.parse(
                                    it.startTime
                                ),
                                TimeZone.getDefault().toZoneId()
                            ).with(
                                java.time.LocalTime.MIN
                            )
                        ),
                        metrics = it.metrics.map { metric ->
                            CanonicalActivityDTO.Activity.Metric(
                                name = metric.name,
                                value = metric.value,
                                unit = metric.unit
                            )
                        },
                        dataAnnotation = it.dataAnnotation,
                        subSource = it.dataOrigin
                    )
                }
            )
        )
        aktivoLogger.logI(TAG, "Syncing activity data to server")
        val response = try {
            withContext(Dispatchers.IO) {
                // The upload runs on IO; its result is read with body(), so a missing body reaches
                // the handler as null and is reported as an unknown error.
                aktivoApiRepository.syncFitnessSessionData(
                    createCanonicalActivityRequest
                ).await()
            }
        } catch (e: Exception) {
            // Failures of the upload call are reported once and end the sync.
            aktivoLogger.logE(TAG, "Sync request failed: ${e.message}")
            syncActivityDataCallback.onError(e)
            return
        }
        // Status handling starts at the default check count of 1.
        handleCreateCanonicalActivityResponse(
            syncActivityDataCallback,
            memberId,
            syncedStartDateInMillis = workStartTime.toEpochMilli(),
            syncedEndDateInMillis = workEndTime.toEpochMilli(),
            createCanonicalActivityResponse = response.body()
        )
    }

    /**
     * Returns at once; results arrive only through the callback, possibly after several status
     * polls.
     */
    fun postData(syncActivityDataCallback: SyncActivityDataCallback) {
        coroutineScope.launch {
            // The window runs from midnight seven days ago to the last instant of today
            // (LocalTime.MAX), both in the system zone, so it spans eight calendar days: the seven
            // previous full days plus all of today.
            val workStartTime: Instant =
                java.time.ZonedDateTime.now().minusDays(7).with(java.time.LocalTime.MIN).toInstant()
            val workEndTime: Instant = java.time.ZonedDateTime.now().with(java.time.LocalTime.MAX).toInstant()
            // Both bounds are passed as ISO-8601 instant strings produced by Instant.toString.
            val exerciseSessionsResult = healthConnectManagerController.getExerciseSessionsWithMetrics(
                    workStartTime.toString(),
                    workEndTime.toString()
                )
            when (exerciseSessionsResult) {
                is ResultData.Success -> {
                    sendDataToServer(
                        syncActivityDataCallback,
                        workStartTime,
                        workEndTime,
                        exerciseSessionsResult.data
                    )
                }
                is ResultData.Error -> {
                    // The same error message is logged and then wrapped in a new Exception for the
                    // callback.
                    aktivoLogger.logE(TAG, exerciseSessionsResult.errorData.message)
                    syncActivityDataCallback.onError(Exception(exerciseSessionsResult.errorData.message))
                }
            }
        }
    }
}
