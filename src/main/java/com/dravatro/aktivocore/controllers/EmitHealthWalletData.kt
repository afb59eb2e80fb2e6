/*
 * Runs one health wallet sync as a sequence of progress updates emitted into the collecting flow,
 * using the controller for configuration, the local sync state, Health Connect weight data, the
 * sync API and job status checks. It first validates the personalization config and the requested
 * count, then reads weight records and submits them with the member, device, timezone and channel.
 * If the returned job is not already finished, it polls the job status and raises progress from 20
 * toward 90 while processing continues. Every path ends with exactly one COMPLETE or ERROR update
 * and then returns, and a validation failure emits no START update.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import com.dravatro.aktivocore.data.models.forms.SyncHealthWalletDataForm
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.data.dto.JobProcessorDTO
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.TimeZone

internal suspend fun FlowCollector<SyncProgressUpdate>.emitHealthWalletData(
    controller: SyncHealthConnectFitnessDataController,
    count: Int,
    appName: String
) {
    // Both settings come from separate getPersonalizations calls, read once before any validation.
    val syncEnabled = controller.getPersonalizations().androidFilter.healthWalletConfig.isSyncEnabled
    val maxSyncCount = controller.getPersonalizations().androidFilter.healthWalletConfig.maxSyncCount

    if (!syncEnabled) {
        emit(
            SyncProgressUpdate(
                progress = 0,
                state = SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                message = "Fetching wallet data is disabled. Please contact the support team for further assistance."
            )
        )
        return
    }

    // Checks run in order: disabled sync, then a zero count, then the maximum. The first failure
    // is the only update emitted.
    if (count == 0) {
        // return error, you cant ask for zero data
        emit(
            SyncProgressUpdate(
                progress = 0,
                state = SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                message = "Count cannot be zero."
            )
        )
        return
    }

    if (count > maxSyncCount) {
        // return error, you cant ask for more than max sync count
        emit(
            SyncProgressUpdate(
                progress = 0,
                state = SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                message = "Count exceeds maximum allowed count: $maxSyncCount"
            )
        )
        return
    }

    var progress = 0
    // START is emitted only after validation passes, so a collector never sees START for a
    // rejected request.
    emit(
        SyncProgressUpdate(
            progress = progress,
            state = SyncProgressStateEnum.SYNC_DATA_STATE_START,
            message = "Syncing health wallet data..."
        )
    )

    // An Error here stops the sync before Health Connect is read. A Success value is not inspected
    // further.
    val syncState = controller.databaseController.getSyncInfo()
    if (syncState is ResultData.Error) {
        emit(
            SyncProgressUpdate(
                progress = progress,
                state = SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                message = syncState.errorData.message
            )
        )
        return
    }

    // The same count is passed through as the number of weight records to fetch.
    val healthData = controller.healthConnectManagerController.getWeightDataList(count)

    if (healthData is ResultData.Success) {
        // Reaching 20 marks a successful read. Polling progress builds from this value.
        progress = 20
        emit(
            SyncProgressUpdate(
                progress = progress,
                state = SyncProgressStateEnum.SYNC_DATA_STATE_PROCESSING,
                message = "Syncing health wallet data..."
            )
        )

        // An empty read completes at 100 without calling the API, so no job is created.
        if (healthData.data.isEmpty()) {
            emit(
                SyncProgressUpdate(
                    progress = 100,
                    state = SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE,
                    message = "No health wallet data to sync."
                )
            )
            return
        }

        val walletSyncResponse = controller.baseApiRepository.syncHealthWalletData(
            SyncHealthWalletDataForm(
                memberId = controller.userId,
                weightList = healthData.data,
                timezone = TimeZone.getDefault().id,
                deviceId = controller.deviceId,
                source = "healthconnect",
                channel = appName
            )
        )

        if (walletSyncResponse is ResultData.Success) {
            // A missing jobId becomes an empty string and a missing pollDuration becomes 0, so the
            // status checks then run with no wait between them.
            val jobId = walletSyncResponse.data.jobId ?: ""
            val pollTimeInMillis = walletSyncResponse.data.pollDuration?.toLong() ?: 0L

            // The API can report the job as already finished, which skips polling entirely.
            if (JobProcessorDTO.getJobStatusEnumValue(walletSyncResponse.data.jobStatus) ==
                JobProcessorDTO.Companion.JobStatus.SUCCESS
            ) {
                emit(
                    SyncProgressUpdate(
                        progress = 100,
                        state = SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE,
                        message = "Health wallet data synced successfully."
                    )
                )
                return
            }

            // poll the job status a limited number of times
            for (i in 1 until 10) {
                // Each status check waits one poll interval first. With the loop bounds, at most
                // nine checks are made before the timeout error.
                delay(pollTimeInMillis)

                val syncJobProgressUpdate = controller.checkJobStatus(jobId)

                // A null response or null data passes a null status into the enum mapping, and the
                // mapped value picks the branch.
                when(JobProcessorDTO.getJobStatusEnumValue(syncJobProgressUpdate?.data?.jobStatus)) {
                    JobProcessorDTO.Companion.JobStatus.SUCCESS -> {
                        emit(
                            SyncProgressUpdate(
                                progress = 100,
                                state = SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE,
                                message = "Health wallet data synced successfully."
                            )
                        )
                        return
                    }

                    // These three statuses are terminal, and progress drops back to 0 in the error
                    // update.
                    JobProcessorDTO.Companion.JobStatus.FAILED,
                    JobProcessorDTO.Companion.JobStatus.NOT_FOUND,
                    JobProcessorDTO.Companion.JobStatus.UNKNOWN -> {
                        emit(
                            SyncProgressUpdate(
                                progress = 0,
                                state = SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                                message = "Job failed for jobId: $jobId"
                            )
                        )
                        return
                    }

                    // PENDING repeats the current progress without advancing it.
                    JobProcessorDTO.Companion.JobStatus.PENDING -> {
                        emit(
                            SyncProgressUpdate(
                                progress = progress,
                                state = SyncProgressStateEnum.SYNC_DATA_STATE_PROCESSING,
                                message = "Syncing health wallet data..."
                            )
                        )
                        continue
                    }

                    JobProcessorDTO.Companion.JobStatus.PROCESSING -> {
                        // Progress advances by 10 per PROCESSING check and stops at 90, leaving
                        // 100 for success. For example, starting at 20, seven PROCESSING checks
                        // give 30, 40 and so on up to 90, and later checks stay at 90.
                        if (progress < 90) {
                            progress += 10
                        }
                        emit(
                            SyncProgressUpdate(
                                progress = progress,
                                state = SyncProgressStateEnum.SYNC_DATA_STATE_PROCESSING,
                                message = "Syncing health wallet data..."
                            )
                        )
                        continue
                    }

                    else -> {
                        // Any other mapped status is retried silently, with no update emitted for
                        // that check.
                        continue
                    }
                }
            }

            // return error if job did not complete in time
            emit(
                SyncProgressUpdate(
                    progress = 0,
                    state = SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                    message = "Job did not complete after 10 checks."
                )
            )

        } else if (walletSyncResponse is ResultData.Error) {
            // A failed submission reports the API error message, and no job is polled.
            emit(
                SyncProgressUpdate(
                    progress = 0,
                    state = SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                    message = "Error syncing health wallet data: ${walletSyncResponse.errorData.message}."
                )
            )
            return
        }
    } else if (healthData is ResultData.Error) {
        // A failed Health Connect read ends the sync with that error. No START-to-PROCESSING step
        // at 20 is emitted.
        emit(
            SyncProgressUpdate(
                progress = 0,
                state = SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                message = "Error syncing health wallet data: ${healthData.errorData.message}."
            )
        )
    }
}
