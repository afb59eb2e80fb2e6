/*
 * Wraps a GraphQL network source so that callers get typed statistics, badge data and sync
 * results. Each read method forwards the user id and a prebuilt request body to the source and
 * maps the ApiResponse envelope of the RxJava Single down to its data payload. The sync methods
 * return the source's Single unchanged, so callers still see the envelope. The three suspend
 * update methods move to Dispatchers.IO and return the ResultData<Unit> produced by a request
 * function for their form.
 */
package com.dravatro.aktivocore.data.repositories

import android.content.Context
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
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.AktivoApiClient
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.sources.GraphQLSource
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * The context is only used to build the source below. The logger is exposed internally to the rest
 * of the module.
 */
class GraphQLRepositoryImpl(
    context: Context,
    internal val aktivoLogger: AktivoLogger
) : GraphQLRepository {

    /**
     * Built once when the repository is constructed, and shared by every method here, so all calls
     * go through the same client instance.
     */
    internal val graphQLSource: GraphQLSource =
        AktivoApiClient.newInstance(context).getGraphQLSourceClient()

    companion object {
        private const val TAG = "GraphQLRepository"
    }

    /**
     * The map runs only when the source's Single succeeds; source errors pass through untouched.
     * If the response data is null, RxJava's map does not emit null, so the Single fails with a
     * NullPointerException instead of succeeding.
     */
    override fun getBadgeByDate(
        userId: String,
        requestBody: RequestBody
    ): Single<DailyBadgeData> =
        graphQLSource.getBadgeByDate(userId, requestBody).map { response: ApiResponse<DailyBadgeData> -> response.data }

    override fun getBadgeHistory(
        userId: String,
        requestBody: RequestBody
    ): Single<BadgeHistoryData> =
        graphQLSource.getBadgeHistory(userId, requestBody).map { response: ApiResponse<BadgeHistoryData> -> response.data }

    override fun getBadgeSummary(
        userId: String,
        requestBody: RequestBody
    ): Single<BadgeSummaryData> =
        graphQLSource.getBadgeSummary(userId, requestBody).map { response: ApiResponse<BadgeSummaryData> -> response.data }

    override fun getBadgeTypes(
        userId: String,
        requestBody: RequestBody
    ): Single<BadgeTypeListData> =
        graphQLSource.getBadgeTypes(userId, requestBody).map { response: ApiResponse<BadgeTypeListData> -> response.data }

    /**
     * The payload is typed Any, so callers must cast it to whatever shape the batch query returns.
     */
    override fun getBatchStats(
        userId: String,
        requestBody: RequestBody
    ): Single<Any> =
        graphQLSource.getBatchStats(userId, requestBody).map { response: ApiResponse<Any> -> response.data }

    override fun getHeartRateStats(
        userId: String,
        requestBody: RequestBody
    ): Single<HeartRateStatsData> =
        graphQLSource.getHeartRateStats(userId, requestBody).map { response: ApiResponse<HeartRateStatsData> -> response.data }

    override fun getScoreStats(
        userId: String,
        requestBody: RequestBody
    ): Single<ScoreStatsData> =
        graphQLSource.getScoreStats(userId, requestBody).map { response: ApiResponse<ScoreStatsData> -> response.data }

    override fun getScoreStatsLatest(
        userId: String,
        requestBody: RequestBody
    ): Single<ScoreStatsLatestData> =
        graphQLSource.getScoreStatsLatest(userId, requestBody).map { response: ApiResponse<ScoreStatsLatestData> -> response.data }

    override fun getSleepStats(
        userId: String,
        requestBody: RequestBody
    ): Single<SleepStatsData> =
        graphQLSource.getSleepStats(userId, requestBody).map { response: ApiResponse<SleepStatsData> -> response.data }

    /**
     * This delegates to getStepsStats on the source, whose name differs from this method's name.
     */
    override fun getStepStats(
        userId: String,
        requestBody: RequestBody
    ): Single<StepStatsData> =
        graphQLSource.getStepsStats(userId, requestBody).map { response: ApiResponse<StepStatsData> -> response.data }

    /**
     * This method does not unwrap the response, so callers can inspect the envelope. With Void
     * there is no payload, only the response itself.
     */
    override fun syncDailyStepsData(
        userId: String,
        requestBody: RequestBody
    ): Single<ApiResponse<Void>> =
        graphQLSource.syncDailyStepsData(userId, requestBody)

    override fun syncFitnessData(
        userId: String,
        requestBody: RequestBody
    ): Single<ApiResponse<Void>> =
        graphQLSource.syncFitnessData(userId, requestBody)

    /**
     * This method differs from the foreground variant below only in which source endpoint it
     * calls; this layer adds no logic.
     */
    override fun syncFitnessDataBackground(
        userId: String,
        requestBody: RequestBody
    ): Single<ApiResponse<Void>> =
        graphQLSource.syncFitnessDataBackground(userId, requestBody)

    override fun syncFitnessDataForeground(
        userId: String,
        requestBody: RequestBody
    ): Single<ApiResponse<Void>> =
        graphQLSource.syncFitnessDataForeground(userId, requestBody)

    /**
     * withContext suspends the caller until the request returns on the IO dispatcher, so blocking
     * network work stays off the caller's thread. If the coroutine is cancelled, the suspension
     * ends without a result.
     */
    override suspend fun updateAndroidSensorData(
        updateAndroidSensorDataForm: UpdateAndroidSensorDataForm
    ): ResultData<Unit> =
        withContext(Dispatchers.IO) {
            updateAndroidSensorDataRequest(updateAndroidSensorDataForm)
        }

    /**
     * This follows the same pattern as the sensor update: the form goes to its request function on
     * the IO dispatcher, and that function's ResultData is returned.
     */
    override suspend fun updateDailyStepsData(
        updateDailyStepsDataForm: UpdateDailyStepsDataForm
    ): ResultData<Unit> =
        withContext(Dispatchers.IO) {
            updateDailyStepsDataRequest(updateDailyStepsDataForm)
        }

    /**
     * The Health Connect form is handled in the same way, on the IO dispatcher.
     */
    override suspend fun updateHealthConnectData(
        updateHealthConnectDataForm: UpdateHealthConnectDataForm
    ): ResultData<Unit> =
        withContext(Dispatchers.IO) {
            updateHealthConnectDataRequest(updateHealthConnectDataForm)
        }
}
