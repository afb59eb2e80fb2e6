/*
 * Declares the network calls for fitness syncing, statistics, scores and badges. Most calls take a
 * user ID and a prebuilt okhttp RequestBody and return an RxJava Single, so the caller serializes
 * the request body and subscribes to get the result. The three update calls work differently: they
 * are suspend functions that take typed forms and return ResultData<Unit>, so only success or
 * failure comes back.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.forms.UpdateAndroidSensorDataForm
import com.dravatro.aktivocore.data.models.forms.UpdateDailyStepsDataForm
import com.dravatro.aktivocore.data.models.forms.UpdateHealthConnectDataForm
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
import com.dravatro.aktivocore.network.ResultData
import io.reactivex.Single
import okhttp3.RequestBody

/**
 * Repository interface for GraphQL data operations
 */
internal interface GraphQLRepository {
    // Fitness Data Operations
    fun syncFitnessData(userId: String,requestBody: RequestBody): Single<ApiResponse<Void>>
    /**
     * This call, syncFitnessData and the background variant share one signature and a Void-bodied
     * response, so callers tell them apart by name only.
     */
    fun syncFitnessDataForeground(userId: String,requestBody: RequestBody): Single<ApiResponse<Void>>
    fun syncFitnessDataBackground(userId: String,requestBody: RequestBody): Single<ApiResponse<Void>>
    /**
     * Like the fitness sync calls, this emits ApiResponse<Void>, so a successful call carries no
     * decoded body.
     */
    fun syncDailyStepsData(userId: String,requestBody: RequestBody): Single<ApiResponse<Void>>


    // Stats Operations
    fun getHeartRateStats(userId: String,requestBody: RequestBody): Single<HeartRateStatsData>
    fun getSleepStats(userId: String,requestBody: RequestBody): Single<SleepStatsData>
    fun getStepStats(userId: String,requestBody: RequestBody): Single<StepStatsData>
    /**
     * The result is typed as Any, so callers must cast or inspect the emitted value themselves.
     */
    fun getBatchStats(userId: String,requestBody: RequestBody): Single<Any>

    // Score Operations
    fun getScoreStats(userId: String,requestBody: RequestBody): Single<ScoreStatsData>
    fun getScoreStatsLatest(userId: String,requestBody: RequestBody): Single<ScoreStatsLatestData>

    // Badge Operations
    fun getBadgeByDate(userId: String,requestBody: RequestBody): Single<DailyBadgeData>
    fun getBadgeHistory(userId: String,requestBody: RequestBody): Single<BadgeHistoryData>
    fun getBadgeSummary(userId: String,requestBody: RequestBody): Single<BadgeSummaryData>
    fun getBadgeTypes(userId: String,requestBody: RequestBody): Single<BadgeTypeListData>

    /**
     * Unlike the Single-based calls above, this call suspends and reports through ResultData, so
     * it must be called from a coroutine.
     */
    suspend fun updateAndroidSensorData(updateAndroidSensorDataForm: UpdateAndroidSensorDataForm): ResultData<Unit>
    suspend fun updateDailyStepsData(updateDailyStepsDataForm: UpdateDailyStepsDataForm): ResultData<Unit>
    suspend fun updateHealthConnectData(updateHealthConnectDataForm: UpdateHealthConnectDataForm): ResultData<Unit>

}
