package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.DeviceDetails
import com.dravatro.aktivocore.data.models.TrackerStatus
import com.dravatro.aktivocore.data.models.bulkquery.schemas.ScoreBulkQueryDataSchema
import com.dravatro.aktivocore.data.models.forms.SyncHealthWalletDataForm
import com.dravatro.aktivocore.data.models.forms.UpdateTrackerStatusForm
import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizeSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.data.response.JobProcessorResponse
import com.dravatro.aktivocore.network.data.response.SyncHealthWalletDataResponse
import com.google.gson.JsonObject

/**
 * Base API repository interface for core SDK operations such as device details,
 * tracker status, job status and user data APIs.
 */
internal interface BaseApiRepository {

    /**
     * Send device details to backend.
     */
    suspend fun sendDeviceDetails(deviceDetails: DeviceDetails): ResultData<Unit>

    /**
     * Get list of trackers with their connection status from backend.
     */
    suspend fun getTrackerStatus(): ResultData<List<TrackerStatus>>

    /**
     * Update tracker status on backend.
     */
    suspend fun updateTrackerStatus(updateTrackerStatusForm: UpdateTrackerStatusForm): ResultData<Unit>

    /**
     * Check job processing status by job ID.
     */
    suspend fun getJobStatus(memberId: String,jobId: String): ResultData<JobProcessorResponse>


    /**
     * Sync health wallet data to backend.
     */
    suspend fun syncHealthWalletData(
        syncHealthWalletDataForm: SyncHealthWalletDataForm
    ): ResultData<SyncHealthWalletDataResponse>

    /**
     * Get personalize data
     */
    suspend fun getPersonalizeData(codeJson: JsonObject): ResultData<ApiResponse<PersonalizeSchema>>

    /**
     * Get score bulk query data
     */
    suspend fun getScoreBulkQuery(userId: String,bodyObject: JsonObject): ResultData<ApiResponse<ScoreBulkQueryDataSchema?>>


}
