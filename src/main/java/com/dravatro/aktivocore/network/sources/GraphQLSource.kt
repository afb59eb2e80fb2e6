/*
 * Retrofit endpoints that post prebuilt request bodies, mostly to one per-user GraphQL URL. Most
 * methods share the path graphql/user/{userId}, so the query or mutation text inside the
 * RequestBody decides what the server does. The declared return type only tells the converter how
 * to decode the reply, and a body paired with the wrong method produces a mis-typed result. The
 * RxJava Single methods send their request only when subscribed. The last three methods are
 * suspend functions returning retrofit2.Response.
 */
package com.dravatro.aktivocore.network.sources

import com.dravatro.aktivocore.data.models.schemas.badges.date.DailyBadgeData
import com.dravatro.aktivocore.data.models.schemas.badges.history.BadgeHistoryData
import com.dravatro.aktivocore.data.models.schemas.badges.summary.BadgeSummaryData
import com.dravatro.aktivocore.data.models.schemas.badges.types.BadgeTypeListData
import com.dravatro.aktivocore.data.models.schemas.heartrate.HeartRateStatsData
import com.dravatro.aktivocore.data.models.schemas.score.ScoreStatsData
import com.dravatro.aktivocore.data.models.schemas.score.ScoreStatsLatestData
import com.dravatro.aktivocore.data.models.schemas.sleep.SleepStatsData
import com.dravatro.aktivocore.data.models.schemas.steps.StepStatsData
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.data.response.UpdateAndroidSensorDataResponse
import com.dravatro.aktivocore.network.data.response.UpdateDailyStepsDataResponse
import com.dravatro.aktivocore.network.data.response.UpdateHealthConnectDataResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface GraphQLSource {

    /**
     * The caller builds the RequestBody, including its content type, and Retrofit posts it
     * unchanged.
     */
    @POST("graphql/user/{userId}")
    fun getBadgeHistory(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<BadgeHistoryData>>

    @POST("graphql/user/{userId}")
    fun getBadgeSummary(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<BadgeSummaryData>>

    @POST("graphql/user/{userId}")
    fun getBadgeTypes(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<BadgeTypeListData>>

    @POST("graphql/user/{userId}")
    fun getBadgeByDate(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<DailyBadgeData>>

    /**
     * The result is typed as Any, so the reply is decoded without a schema and the caller must
     * inspect its shape.
     */
    @POST("graphql/user/{userId}")
    fun getBatchStats(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<Any>>

    @POST("graphql/user/{userId}")
    fun getHeartRateStats(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<HeartRateStatsData>>

    @POST("graphql/user/{userId}")
    fun getScoreStats(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<ScoreStatsData>>

    @POST("graphql/user/{userId}")
    fun getScoreStatsLatest(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<ScoreStatsLatestData>>

    @POST("graphql/user/{userId}")
    fun getSleepStats(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<SleepStatsData>>

    @POST("graphql/user/{userId}")
    fun getStepsStats(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<StepStatsData>>

    /**
     * With Void as the type argument, the data part has no usable model, so callers can act only
     * on whether the call completed.
     */
    @POST("graphql/user/{userId}")
    fun syncDailyStepsData(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<Void>>

    @POST("graphql/user/{userId}")
    fun syncFitnessData(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<Void>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. The graphql paths above resolve relative to the base URL instead.
     */
    @POST("/api/v2/physicallifestyle/bgdatamutations/user/{userId}")
    fun syncFitnessDataBackground(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<Void>>

    @POST("/api/v2/physicallifestyle/fgdatamutations/user/{userId}")
    fun syncFitnessDataForeground(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Single<ApiResponse<Void>>

    /**
     * These suspend variants return retrofit2.Response, so the caller reads the HTTP status and
     * error body directly instead of subscribing to a Single.
     */
    @POST("graphql/user/{userId}")
    suspend fun updateAndroidSensorData(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Response<UpdateAndroidSensorDataResponse>

    @POST("graphql/user/{userId}")
    suspend fun updateDailyStepsData(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Response<UpdateDailyStepsDataResponse>

    @POST("graphql/user/{userId}")
    suspend fun updateHealthConnectData(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Response<UpdateHealthConnectDataResponse>
}
