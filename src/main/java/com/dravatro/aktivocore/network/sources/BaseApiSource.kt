/*
 * Gathers several unrelated Retrofit endpoints: personalization, health-wallet sync, a job-status
 * lookup, device power state, tracker status and a per-member bulk score query. Every method is a
 * suspend function. Some return the shared ApiResponse wrapper and others return
 * retrofit2.Response, which leaves the HTTP status code, headers and error body for the caller to
 * read. The health-wallet sync and the job-status lookup both send the member ID as the member
 * query parameter.
 */
package com.dravatro.aktivocore.network.sources

import com.dravatro.aktivocore.data.models.bulkquery.schemas.ScoreBulkQueryDataSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizeSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.data.request.SendDeviceDetailsRequest
import com.dravatro.aktivocore.network.data.request.SyncHealthWalletDataRequest
import com.dravatro.aktivocore.network.data.request.UpdateTrackerStatusRequest
import com.dravatro.aktivocore.network.data.response.GetTrackerStatusResponse
import com.dravatro.aktivocore.network.data.response.JobProcessorResponse
import com.dravatro.aktivocore.network.data.response.SendDeviceDetailsResponse
import com.dravatro.aktivocore.network.data.response.SyncHealthWalletDataResponse
import com.dravatro.aktivocore.network.data.response.UpdateTrackerStatusResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BaseApiSource {

    @POST("api/personalize")
    @JvmSuppressWildcards
    suspend fun personalize(
        @Body jsonObject: JsonObject
    ): ApiResponse<PersonalizeSchema>

    @POST("api/v2/physicallifestyle/healthwallet/sync")
    suspend fun syncHealthWalletData(
        @Query(value = "member") memberId: String,
        @Body syncHealthWalletDataRequest: SyncHealthWalletDataRequest
    ): Response<SyncHealthWalletDataResponse>

    @GET("api/v2/physicallifestyle/scoreprocessor/jobs/status")
    suspend fun getJobStatus(
        @Query(value = "member") memberId: String,
        @Query(value = "jobId") jobId: String,
    ): Response<JobProcessorResponse>

    @POST("api/devicestate/power")
    suspend fun sendDeviceDetails(
        @Body sendDeviceDetailsRequest: SendDeviceDetailsRequest
    ): Response<SendDeviceDetailsResponse>

    @GET("api/tracker/status")
    suspend fun getTrackerStatus(): Response<GetTrackerStatusResponse>

    /**
     * This uses the same path as getTrackerStatus, so only the HTTP method, PATCH instead of GET,
     * tells the two calls apart.
     */
    @PATCH("api/tracker/status")
    suspend fun updateTrackerStatus(
        @Body updateTrackerStatusRequest: UpdateTrackerStatusRequest
    ): Response<UpdateTrackerStatusResponse>

    /**
     * The userId fills the {userId} path segment and the caller builds the raw JSON body. The
     * nullable type argument allows the decoded data to be null.
     */
    @POST("api/members/{userId}/bulkquery")
    suspend fun getScoreBulkQuery(
        @Path("userId") userId: String,
        @Body bodyObject: JsonObject
    ): ApiResponse<ScoreBulkQueryDataSchema?>
}
