package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import com.dravatro.aktivocore.data.models.forms.SyncHealthWalletDataForm
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.data.dto.JobProcessorDTO
import com.dravatro.aktivocore.network.data.dto.JobProcessorDTO.Companion.JobStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.TimeZone

/**
 * HealthWalletDataSync - Responsible for syncing health wallet data with the backend server.
 *
 * This class handles the complete workflow of syncing health wallet data including:
 * - Checking if sync is enabled
 * - Validating sync information
 * - Fetching data from HealthConnect
 * - Sending data to backend
 * - Polling for job completion
 * - Emitting progress updates
 *
 * @property controller The parent controller whose collaborators are used for the sync
 * @property collector Flow collector for emitting progress updates
 * @property startTime Start time for data sync
 * @property endTime End time for data sync
 * @property appName Application identifier
 */
internal class HealthWalletDataSync(
    private val controller: SyncHealthConnectFitnessDataController,
    private val collector: FlowCollector<SyncProgressUpdate>,
    private val startTime: String,
    private val endTime: String,
    private val appName: String
) {

    /**
     * Syncs health wallet data with the backend server.
     *
     * This method orchestrates the complete sync workflow:
     * 1. Validates if health wallet sync is enabled
     * 2. Checks local database for sync information
     * 3. Fetches data from HealthConnect
     * 4. Sends data to backend
     * 5. Polls for job completion while fewer than 10 counted attempts were made
     * 6. Emits progress updates throughout the process
     */
    suspend fun sync() {
        // 0. Check if health wallet sync is enabled
        if (!controller.getPersonalizations().androidFilter.healthWalletConfig.isSyncEnabled) {
            // This returns before the START update, so collectors see a single ERROR at 0.
            collector.emit(
                SyncProgressUpdate(
                    0,
                    SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                    "Fetching wallet data is disabled. " +
                            "Please contact the support team for further assistance."
                )
            )
            return
        }

        // ========================================
        // Stage 1: Initial Setup (0%)
        // ========================================
        collector.emit(
            SyncProgressUpdate(
                0,
                SyncProgressStateEnum.SYNC_DATA_STATE_START,
                "Syncing health wallet data..."
            )
        )

        // This is the running percentage reused by the polling stage. The polling stage only
        // raises it, up to 90.
        var currentProgress = 0

        // ========================================
        // Stage 2: Get Sync Info (0%)
        // ========================================
        val getSyncInfoResult = controller.databaseController.getSyncInfo()
        if (getSyncInfoResult is ResultData.Error) {
            // emit returns Unit, so returning its result both reports the error and stops the
            // sync.
            return collector.emit(
                SyncProgressUpdate(
                    0,
                    SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                    getSyncInfoResult.errorData.message
                )
            )
        }

        // ========================================
        // Stage 3: Fetch Health Wallet Data (20%)
        // ========================================
        val healthWalletDataResult = controller.healthConnectManagerController.getWeightDataList(
            startTime = startTime,
            endTime = endTime
        )

        // Only an Error result emits a message. Any other non-Success result ends the sync
        // silently, with no final update after START.
        if (healthWalletDataResult !is ResultData.Success) {
            if (healthWalletDataResult is ResultData.Error) {
                collector.emit(
                    SyncProgressUpdate(
                        0,
                        SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                        "Error syncing health wallet data: ${healthWalletDataResult.errorData.message}."
                    )
                )
            }
            return
        }

        // Progress: Started fetching health wallet data
        currentProgress += 20
        // The 20% step is emitted only after HealthConnect returned data successfully.
        collector.emit(
            SyncProgressUpdate(
                currentProgress,
                SyncProgressStateEnum.SYNC_DATA_STATE_PROCESSING,
                "Syncing health wallet data..."
            )
        )

        // Check if there is data to sync
        if (healthWalletDataResult.data.isEmpty()) {
            // An empty list never reaches the backend and is reported as complete at 100.
            collector.emit(
                SyncProgressUpdate(
                    100,
                    SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE,
                    "No health wallet data to sync."
                )
            )
            return
        }

        // ========================================
        // Stage 4: Sync Data to Backend
        // ========================================
        val syncHealthWalletDataRequest = controller.baseApiRepository.syncHealthWalletData(
            SyncHealthWalletDataForm(
                controller.userId,
                healthWalletDataResult.data,
                TimeZone.getDefault().id,
                controller.deviceId,
                "healthconnect",
                appName
            )
        )

        // As with the fetch, only an Error result emits a message. Any other non-Success result
        // returns without a final update.
        if (syncHealthWalletDataRequest !is ResultData.Success) {
            if (syncHealthWalletDataRequest is ResultData.Error) {
                return collector.emit(
                    SyncProgressUpdate(
                        0,
                        SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                        "Error syncing health wallet data: ${syncHealthWalletDataRequest.errorData.message}."
                    )
                )
            }
            return
        }

        // A missing jobId becomes an empty string and polling still goes ahead with it.
        val jobId = syncHealthWalletDataRequest.data.jobId ?: ""
        // The pause comes from the backend. A missing pollDuration becomes 0, so status checks
        // then run back to back with no wait.
        var pollPause: Long = syncHealthWalletDataRequest.data.pollDuration?.toLong() ?: 0

        // Check if sync is already completed
        when (JobProcessorDTO.getJobStatusEnumValue(syncHealthWalletDataRequest.data.jobStatus)) {
            // The backend may finish the job within the initial request. In that case completion
            // is emitted without any polling.
            JobStatus.SUCCESS -> {
                return collector.emit(
                    SyncProgressUpdate(
                        100,
                        SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE,
                        "Health wallet data synced successfully."
                    )
                )
            }
            else -> {
                // Continue with polling for job status
            }
        }

        // ========================================
        // Stage 5: Poll for Job Completion (up to 90%)
        // ========================================
        var attempts = 1
        // attempts starts at 1, so at most 9 PENDING or PROCESSING responses are counted before
        // the timeout error below. SUCCESS and the failure statuses return at once instead.
        while (attempts < 10) {
            // Wait based on poll duration from server
            delay(pollPause)

            val jobStatusRequest = controller.checkJobStatus(jobId)

            // Any failure in the status call reaches this mapping as a null status rather than an
            // exception.
            when (JobProcessorDTO.getJobStatusEnumValue(jobStatusRequest?.data?.jobStatus)) {
                JobStatus.PENDING -> {
                    // Progress: Job is pending
                    collector.emit(
                        SyncProgressUpdate(
                            currentProgress,
                            SyncProgressStateEnum.SYNC_DATA_STATE_PROCESSING,
                            "Syncing health wallet data..."
                        )
                    )
                    // PENDING counts towards the attempt limit but leaves progress unchanged, so
                    // the same percentage may be emitted repeatedly.
                    attempts++
                }
                JobStatus.PROCESSING -> {
                    // Progress: Job is processing - increment to 90%
                    if (currentProgress < 90) {
                        // Progress starts at 20 and each PROCESSING response adds 10. For example,
                        // 20 → 30 → … → 90 after seven such responses. The check before adding
                        // keeps it from going past 90, so 100 is only reported on SUCCESS.
                        currentProgress += 10
                    }
                    collector.emit(
                        SyncProgressUpdate(
                            currentProgress,
                            SyncProgressStateEnum.SYNC_DATA_STATE_PROCESSING,
                            "Syncing health wallet data..."
                        )
                    )
                    attempts++
                }
                JobStatus.SUCCESS -> {
                    // Progress: Job completed successfully - 100%
                    return collector.emit(
                        SyncProgressUpdate(
                            100,
                            SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE,
                            "Health wallet data synced successfully."
                        )
                    )
                }
                // These statuses end the sync straight away without further polling, and progress
                // is reported as 0.
                JobStatus.FAILED, JobStatus.NOT_FOUND, JobStatus.UNKNOWN -> {
                    // Progress: Job failed
                    return collector.emit(
                        SyncProgressUpdate(
                            0,
                            SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                            "Job failed for jobId: $jobId"
                        )
                    )
                }
                else -> {
                    // Any other status keeps polling without counting the attempt
                }
            }
        }

        // Progress: Maximum retries reached without success
        collector.emit(
            SyncProgressUpdate(
                0,
                SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                "Job did not complete after 10 checks."
            )
        )
    }
}
