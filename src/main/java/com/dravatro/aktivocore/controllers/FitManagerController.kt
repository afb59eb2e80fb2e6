/*
 * Connects the SDK's Google Fit work to Rx and coroutine callers. Stats queries build a GraphQL
 * body (query text plus from/to variables), send it through the GraphQL repository with the stored
 * user id, and map each response's stats list into a map keyed by the date cut from the first ten
 * characters of refDate. Sync methods wrap callback-based sync controllers in Completable or
 * Observable, so the result arrives when the callback fires; the week-by-week history sync chains
 * one sync per week. Read methods forward to lazily created Fit API wrappers, and the "to send"
 * methods pick last week's data, today's list or an empty list from two change flags.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity
import android.content.Context
import com.dravatro.aktivocore.controllers.devicesteps.DeviceStepsController
import com.dravatro.aktivocore.controllers.syncdata.SyncGFitDataController
import com.dravatro.aktivocore.controllers.syncdata.SyncHistoryGFitDataController
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import com.dravatro.aktivocore.data.models.Stats
import com.dravatro.aktivocore.data.models.googlefit.FitActivity
import com.dravatro.aktivocore.data.models.googlefit.FitBodyFatPercentage
import com.dravatro.aktivocore.data.models.googlefit.FitCalories
import com.dravatro.aktivocore.data.models.googlefit.FitDailyStep
import com.dravatro.aktivocore.data.models.googlefit.FitDistance
import com.dravatro.aktivocore.data.models.googlefit.FitHearRate
import com.dravatro.aktivocore.data.models.googlefit.FitHeight
import com.dravatro.aktivocore.data.models.googlefit.FitHydration
import com.dravatro.aktivocore.data.models.googlefit.FitNutrition
import com.dravatro.aktivocore.data.models.googlefit.FitSleep
import com.dravatro.aktivocore.data.models.googlefit.FitStep
import com.dravatro.aktivocore.data.models.googlefit.FitSupplementaryDataPointEnum
import com.dravatro.aktivocore.data.models.googlefit.FitWeight
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitActivity
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitDailySteps
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitSteps
import com.dravatro.aktivocore.data.models.heartrate.HeartRateStats
import com.dravatro.aktivocore.data.models.motionsensors.ExtraSensorData
import com.dravatro.aktivocore.data.models.queries.HeartRateQuery
import com.dravatro.aktivocore.data.models.queries.Query
import com.dravatro.aktivocore.data.models.queries.ScoreLatestQuery
import com.dravatro.aktivocore.data.models.queries.ScoreQuery
import com.dravatro.aktivocore.data.models.queries.SleepQuery
import com.dravatro.aktivocore.data.models.queries.StepsQuery
import com.dravatro.aktivocore.data.models.schemas.heartrate.HeartRateStatsData
import com.dravatro.aktivocore.data.models.schemas.heartrate.HeartRateStatsDataStats
import com.dravatro.aktivocore.data.models.schemas.score.ScoreStatsData
import com.dravatro.aktivocore.data.models.schemas.score.ScoreStatsDataStats
import com.dravatro.aktivocore.data.models.schemas.score.ScoreStatsLatestData
import com.dravatro.aktivocore.data.models.schemas.score.ScoreStatsSchema
import com.dravatro.aktivocore.data.models.schemas.sleep.SleepStatsData
import com.dravatro.aktivocore.data.models.schemas.sleep.SleepStatsDataStats
import com.dravatro.aktivocore.data.models.schemas.steps.StepStatsData
import com.dravatro.aktivocore.data.models.schemas.steps.StepStatsDataStats
import com.dravatro.aktivocore.data.models.score.ScoreElement
import com.dravatro.aktivocore.data.models.score.ScoreStats
import com.dravatro.aktivocore.data.models.sleep.SleepStats
import com.dravatro.aktivocore.data.models.steps.StepStats
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository
import com.dravatro.aktivocore.data.repositories.GraphQLRepository
import com.dravatro.aktivocore.data.repositories.GraphQLRepositoryImpl
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.dravatro.aktivocore.db.entity.FitActivityDataEntity
import com.dravatro.aktivocore.db.entity.FitSleepDataEntity
import com.dravatro.aktivocore.db.entity.FitStepDataEntity
import com.dravatro.aktivocore.exceptions.ApiException
import com.dravatro.aktivocore.exceptions.InvalidQueryException
import com.dravatro.aktivocore.managers.AktivoLoggerImpl
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.data.dto.DeviceStepsDTO
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.utils.DateTimeUtilities
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.graphqlconverter.QueryContainerBuilder
import com.dravatro.aktivocore.wrappers.FitActivityApiWrapper
import com.dravatro.aktivocore.wrappers.FitBodyFatPercentageApiWrapper
import com.dravatro.aktivocore.wrappers.FitCaloriesApiWrapper
import com.dravatro.aktivocore.wrappers.FitDistanceApiWrapper
import com.dravatro.aktivocore.wrappers.FitHearRateApiWrapper
import com.dravatro.aktivocore.wrappers.FitHeightApiWrapper
import com.dravatro.aktivocore.wrappers.FitHydrationApiWrapper
import com.dravatro.aktivocore.wrappers.FitNutritionApiWrapper
import com.dravatro.aktivocore.wrappers.FitSleepApiWrapper
import com.dravatro.aktivocore.wrappers.FitStepApiWrapper
import com.dravatro.aktivocore.wrappers.FitWeightApiWrapper
import com.dravatro.aktivocore.wrappers.GFitActivityApiWrapper
import com.dravatro.aktivocore.wrappers.GFitStepsApiWrapper
import com.dravatro.aktivocore.wrappers.GoogleApiWrapper
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import retrofit2.HttpException
import java.util.Date
import kotlin.math.roundToInt

/**
 * Google Fit side of the SDK: permissions, stats queries, the reads the sync controllers compare
 * and send, and the sync runs themselves. Reads forward to the Fit API wrappers; the sync runs
 * wrap the callback-based sync controllers into Rx types.
 */
class FitManagerController(private val context: Context) : BaseController(context) {

    /**
     * Each wrapper is built on first use and then kept, so the bucket-string getters below read
     * the same wrapper instances that this controller's reads went through.
     */
    private val googleApiWrapper by lazy { GoogleApiWrapper(context) }
    private val fitActivityApiWrapper by lazy { FitActivityApiWrapper(context) }
    private val fitStepApiWrapper by lazy { FitStepApiWrapper(context) }
    private val fitSleepApiWrapper by lazy { FitSleepApiWrapper(context) }
    private val fitHearRateApiWrapper by lazy { FitHearRateApiWrapper(context) }
    private val gFitActivityApiWrapper by lazy { GFitActivityApiWrapper(context) }
    private val gFitStepsApiWrapper by lazy { GFitStepsApiWrapper(context) }
    /**
     * The repository gets its own logger instance; it carries every stats request sent by the
     * companion's query helpers.
     */
    private val graphQLRepository: GraphQLRepository by lazy { GraphQLRepositoryImpl(context, AktivoLoggerImpl(context)) }
    /**
     * Shared by deleteDeviceStepsData and getDeviceSteps, so both work on the same database
     * operations object.
     */
    private val databaseController by lazy { DatabaseController(DatabaseOperationsImpl(context)) }
    /**
     * Created eagerly, unlike the wrappers; subscribeMapped subscribes requests on its io
     * scheduler, and completeWithList hands it to the supplementary sync.
     */
    private val appSchedulerProvider = AppSchedulerProvider()

    /** Text of the last activity buckets read (the newer wrapper's when it has read any). */
    val activityBucketString: String
        get() = gFitActivityApiWrapper.activityBucketString.ifEmpty { fitActivityApiWrapper.activityBucketString ?: "" }

    /**
     * Same fallback as the activity text: the GFit steps wrapper's text unless it is empty, then
     * the older wrapper's text, then an empty string when that is null.
     */
    val stepsBucketString: String
        get() = gFitStepsApiWrapper.stepsBucketString.ifEmpty { fitStepApiWrapper.stepsBucketString ?: "" }

    /**
     * Only one heart rate wrapper exists, so a null text simply becomes an empty string.
     */
    val hearRateBucketString: String
        get() = fitHearRateApiWrapper.hearRateBucketString ?: ""

    // Permissions

    fun isPermissionsGranted(): Boolean = googleApiWrapper.isGoogleFitPermissionGranted()

    /**
     * Returns the sign-in client straight from the wrapper; nothing is requested here.
     */
    fun getGoogleFitFitnessOptions(activity: Activity): GoogleSignInClient =
        googleApiWrapper.fetchGoogleFitFitnessOptions(activity)

    /**
     * fromAction runs the request only on subscribe, and again on every subscription; the
     * Completable completes as soon as the wrapper call returns, with requestCode passed through
     * unchanged.
     */
    fun requestGoogleFitPermissions(activity: Activity, requestCode: Int): Completable =
        Completable.fromAction { googleApiWrapper.requestGoogleFitPermission(activity, requestCode) }

    /**
     * Same deferred pattern, limited to the activity permission request.
     */
    fun requestGoogleFitActivityPermission(activity: Activity, requestCode: Int): Completable =
        Completable.fromAction { googleApiWrapper.requestGoogleFitActivityPermission(activity, requestCode) }

    /**
     * Same deferred pattern, limited to the sleep permission request.
     */
    fun requestGoogleFitSleepPermission(activity: Activity, requestCode: Int): Completable =
        Completable.fromAction { googleApiWrapper.requestGoogleFitSleepPermission(activity, requestCode) }

    /**
     * Runs at once on the calling thread, not wrapped in an Rx type like the permission requests.
     */
    fun subscribeToRecordingApi() {
        googleApiWrapper.subscribeToRecordingApi()
    }

    /**
     * A new DeviceStepsController is built for each call and not kept afterwards.
     */
    fun subscribeToDeviceSteps() {
        DeviceStepsController(context).subscribeToStepsNewRecordingApi()
    }

    /** Deletes the stored device steps; runs in the background and returns at once. */
    fun deleteDeviceStepsData() {
        // A fresh scope on the IO dispatcher, not tied to any lifecycle; the launched job is not
        // kept, so a caller cannot wait for the delete or cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            databaseController.deleteAllDeviceSteps()
        }
    }

    // Stats queries

    fun query(stepsQuery: StepsQuery?): Single<Map<LocalDate, StepStats>> =
        Single.create { querySteps(this, stepsQuery, it) }

    /**
     * Single.create defers the request until subscription, and each subscription sends its own
     * request; the controller is passed in because the companion helpers are static.
     */
    fun query(sleepQuery: SleepQuery?): Single<Map<LocalDate, SleepStats>> =
        Single.create { querySleep(this, sleepQuery, it) }

    /**
     * Same deferred pattern; the heart rate request reuses the steps field selection (see
     * STEPS_FIELDS).
     */
    fun query(heartRateQuery: HeartRateQuery?): Single<Map<LocalDate, HeartRateStats>> =
        Single.create { queryHeartRate(this, heartRateQuery, it) }

    /**
     * Same deferred pattern; scores are built from the response by toScoreStats.
     */
    fun query(scoreQuery: ScoreQuery?): Single<Map<LocalDate, ScoreStats>> =
        Single.create { queryScore(this, scoreQuery, it) }

    /**
     * Validated on its single date rather than a from/to range, unlike the other queries.
     */
    fun query(scoreLatestQuery: ScoreLatestQuery?): Single<Map<LocalDate, ScoreStats>> =
        Single.create { queryScoreLatest(this, scoreLatestQuery, it) }

    /**
     * All queries go out in one request; the emitted list keeps the order of queryList.
     */
    fun query(queryList: List<Query>?): Single<List<Map<LocalDate, Stats>>> =
        Single.create { emitWithList(this, it, queryList) }

    /**
     * Built locally from the given stats; no request is sent, and a null scoreStats fails the
     * Single.
     */
    fun getAktivoScoreInsightText(
        aktivoScoreName: String?,
        scoreStats: ScoreStats?,
        sleepStats: SleepStats?,
        stepStats: StepStats?,
        isHtml: Boolean?
    ): Single<String> = Single.create { emitWithStats(this, scoreStats, sleepStats, stepStats, aktivoScoreName, isHtml, it) }

    /**
     * Adds each variable to the container, sets the query text, and serializes the result with
     * complex map key serialization enabled; the body is sent as UTF-8 JSON. For a range query the
     * variables are just {"from": fromDate, "to": toDate}.
     */
    private fun requestBody(query: String, variables: Map<String, Any?>): RequestBody {
        val builder = QueryContainerBuilder()
        variables.forEach { (key, value) -> builder.addVariable(key, value) }
        val json = GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(builder.setQuery(query).build())
        return json.toRequestBody("application/json; charset=UTF-8".toMediaType())
    }

    /**
     * The suffix ties the variable names to the declarations in the query text: an empty suffix
     * gives from/to for rangeQuery's $from/$to, while batch entry 2 gives from2/to2 for
     * $from2/$to2.
     */
    private fun rangeVariables(query: Query, suffix: String = ""): Map<String, Any?> =
        mapOf("from$suffix" to query.fromDate, "to$suffix" to query.toDate)

    // Sync runs

    fun syncFitnessData(isForeGround: Boolean): Completable =
        Completable.create { setFlagEmitter(this, isForeGround, it) }

    /**
     * The sync controller is created and posted on each subscription; the Completable finishes
     * only when the callback reports success or error.
     */
    fun syncHistoryFitnessData(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        jobId: String,
        isForeGround: Boolean
    ): Completable = Completable.create { emitter ->
        SyncHistoryGFitDataController(context, startDateTime, endDateTime, jobId, isForeGround,
            object : SyncHistoryGFitDataController.SyncHistoryGFitDataControllerCallback {
                // The callback's jobId is not compared with the requested one; any success from
                // this controller completes the Completable.
                override fun onSuccess(jobId: String) = emitter.onComplete()
                override fun onError(jobId: String, t: Throwable) = emitter.onError(t)
            }).postData()
    }

    /**
     * Same callback-to-Completable wrapping as the history sync, for daily step data.
     */
    fun syncDailyStepData(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        jobId: String,
        isForeGround: Boolean
    ): Completable = Completable.create { emitter ->
        SyncDailyStepDataController(context, startDateTime, endDateTime, jobId, isForeGround,
            object : SyncDailyStepDataController.SyncDailyStepDataControllerCallback {
                override fun onSuccess(jobId: String) = emitter.onComplete()
                override fun onError(jobId: String, exception: Throwable) = emitter.onError(exception)
            }).postData()
    }

    /**
     * Syncs the given number of past weeks one week at a time, newest first, reporting START, one
     * PROCESSING update per week, then COMPLETE; a failed week ends the run with an ERROR update.
     */
    fun syncHistoryFitnessDataWithWeeks(weeks: Int, jobId: String, isForeGround: Boolean): Observable<SyncProgressUpdate> =
        Observable.create { emitter ->
            emitter.onNext(SyncProgressUpdate(0, SyncProgressStateEnum.SYNC_DATA_STATE_START, "Sync started"))
            // Weeks are counted from 0, the week ending now; later indexes reach further into the
            // past.
            syncWeek(0, weeks, jobId, isForeGround, emitter)
        }

    /**
     * Recurses from inside the subscribe callbacks, so week index + 1 starts only after week index
     * has finished. The inner subscription is not kept, so disposing the Observable stops the run
     * only at the next check below.
     */
    private fun syncWeek(index: Int, weeks: Int, jobId: String, isForeGround: Boolean, emitter: ObservableEmitter<SyncProgressUpdate>) {
        if (emitter.isDisposed) return
        // With weeks of 0 or less this fires at once, so START is followed straight by COMPLETE.
        if (index >= weeks) {
            emitter.onNext(SyncProgressUpdate(100, SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE, "Sync completed"))
            emitter.onComplete()
            return
        }
        // Week 0 ends at the current time and the others at midnight. If it is now day D at 15:00,
        // week 0 covers D-7 00:00 to D 15:00, and week 1 covers D-14 00:00 to D-7 00:00, so
        // consecutive windows meet without a gap.
        val end = if (index == 0) LocalDateTime.now() else LocalDate.now().minusWeeks(index.toLong()).atStartOfDay()
        // The start is always midnight index + 1 weeks back, which makes it the end of the next
        // week's window.
        val start = LocalDate.now().minusWeeks(index + 1L).atStartOfDay()
        // Each week is a separate history sync with the same jobId and foreground flag.
        syncHistoryFitnessData(start, end, jobId, isForeGround).subscribe({
            // Integer division: with 3 weeks the updates read 33, 66 and 100, and COMPLETE then
            // repeats 100.
            emitter.onNext(SyncProgressUpdate((index + 1) * 100 / weeks, SyncProgressStateEnum.SYNC_DATA_STATE_PROCESSING, "Synced week ${index + 1} of $weeks"))
            syncWeek(index + 1, weeks, jobId, isForeGround, emitter)
        }, {
            // Progress counts only the finished weeks: a failure in week index 1 of 4 reports 25.
            // The stream then completes rather than erroring, so subscribers learn of the failure
            // only from the ERROR update.
            emitter.onNext(SyncProgressUpdate((index * 100) / weeks, SyncProgressStateEnum.SYNC_DATA_STATE_ERROR, it.message ?: "Error syncing google fit data"))
            emitter.onComplete()
        })
    }

    /**
     * The list and both dates are checked in completeWithList; empty dates fail before any
     * controller is built.
     */
    fun syncSupplementaryFitnessData(
        dataPointEnumList: ArrayList<FitSupplementaryDataPointEnum>?,
        startDate: String?,
        endDate: String?
    ): Completable = Completable.create { completeWithList(this, dataPointEnumList, startDate, endDate, it) }

    // Reads compared and sent by SyncFitnessDataController (Fit models)

    fun compareLastWeekGoogleFitActivityData(list: List<FitActivityDataEntity>): Single<Boolean> =
        fitActivityApiWrapper.compareGoogleFitActivityData(list)

    /**
     * Every compare method here returns the wrapper's Single unchanged; no scheduler is applied in
     * this controller.
     */
    fun compareGoogleFitSleepData(list: List<FitSleepDataEntity>): Single<Boolean> =
        fitSleepApiWrapper.compareGoogleFitSleepData(list)

    /**
     * Reads through the GFit steps wrapper, while the other steps reads in this group use
     * fitStepApiWrapper.
     */
    fun compareGoogleFitStepsData(list: List<FitStepDataEntity>): Single<Boolean> =
        gFitStepsApiWrapper.compareGoogleFitStepsData(list)

    fun compareTodayGoogleFitActivityData(list: List<FitActivity>): Single<Boolean> =
        fitActivityApiWrapper.compareTodayActivityData(list)

    fun compareTodayGoogleFitSleepData(list: List<FitSleep>): Single<Boolean> =
        fitSleepApiWrapper.compareTodaySleepData(list)

    fun compareTodayGoogleFitStepsData(list: List<FitStep>): Single<Boolean> =
        fitStepApiWrapper.compareTodayStepsData(list)

    /**
     * A property getter on the wrapper, read anew on each call.
     */
    fun getLastWeekActivitySeparateData(): Single<List<FitActivityDataEntity>> =
        fitActivityApiWrapper.lastWeekActivitySeparateData

    /**
     * Only the dates are passed, so any time of day in the range is dropped.
     */
    fun getCustomSleepEntityPerDayData(startDateTime: LocalDateTime, endDateTime: LocalDateTime): Single<List<FitSleepDataEntity>> =
        fitSleepApiWrapper.getCustomSleepEntityPerDayData(startDateTime.toLocalDate(), endDateTime.toLocalDate())

    /**
     * Combined steps for last week, from the Fit model wrapper.
     */
    fun getLastWeekStepsCombinedData(): Single<List<FitStepDataEntity>> = fitStepApiWrapper.lastWeekStepsCombinedData

    fun getTodayActivityData(): Single<List<FitActivity>> = fitActivityApiWrapper.todayActivityData

    fun getTodaySleepData(): Single<List<FitSleep>> = fitSleepApiWrapper.todaySleepData

    /**
     * Today's steps combined, as opposed to the per-minute read below.
     */
    fun getTodayStepsCombinedData(): Single<List<FitStep>> = fitStepApiWrapper.todayStepsCombinedData

    /**
     * Today's steps as the wrapper's plain step data, used as the per-minute variant.
     */
    fun getTodayStepsPerMinuteData(): Single<List<FitStep>> = fitStepApiWrapper.todayStepsData

    /** Last week's data when it changed, else today's list when that changed, else nothing. */
    fun getActivityDataToSend(lastWeekChanged: Boolean, todayChanged: Boolean, todayList: List<FitActivity>): Single<List<FitActivity>> =
        when {
            // lastWeekChanged is checked first, so a change in last week's data sends the whole
            // combined week even when today also changed.
            lastWeekChanged -> fitActivityApiWrapper.lastWeekActivityCombinedData
            // Today's list was already read by the caller, so it is sent as given without a second
            // read.
            todayChanged -> Single.just(todayList)
            else -> Single.just(emptyList())
        }

    /**
     * Same choice as for activity, with last week's per-step data from the Fit steps wrapper.
     */
    fun getStepsDataToSend(lastWeekChanged: Boolean, todayChanged: Boolean, todayList: List<FitStep>): Single<List<FitStep>> =
        when {
            lastWeekChanged -> fitStepApiWrapper.lastWeekStepsData
            todayChanged -> Single.just(todayList)
            else -> Single.just(emptyList())
        }

    /**
     * Daily step totals, not raw steps.
     */
    fun getDailyStepsDataToSend(lastWeekChanged: Boolean, todayChanged: Boolean, todayList: List<FitStep>): Single<List<FitDailyStep>> =
        when {
            lastWeekChanged -> fitStepApiWrapper.lastWeekDailyStepsData
            // The today branch ignores todayList and reads today's daily totals from the wrapper;
            // the map only widens the result type to List.
            todayChanged -> fitStepApiWrapper.getCustomDailyStepsData(LocalDate.now(), LocalDate.now()).map<List<FitDailyStep>> { it }
            else -> Single.just(emptyList())
        }

    /**
     * Same choice as for activity, with last week's combined sleep data.
     */
    fun getSleepDataToSend(lastWeekChanged: Boolean, todayChanged: Boolean, todayList: List<FitSleep>): Single<List<FitSleep>> =
        when {
            lastWeekChanged -> fitSleepApiWrapper.lastWeekSleepCombinedData
            todayChanged -> Single.just(todayList)
            else -> Single.just(emptyList())
        }

    /**
     * Always last week's heart rate; it takes no change flags like the methods above.
     */
    fun getHeartRateDataToSend(): Single<List<FitHearRate>> = Single.create { emitResult(this, it) }

    /**
     * A new ExtraSensoryDataController is built for each call.
     */
    fun getExtraSensoryDataToSend(): Single<List<ExtraSensorData>> =
        ExtraSensoryDataController(context).fetchExtraSensoryData(context)

    /** Stored device steps since the start of last week (or of today) as upload DTOs. */
    fun getDeviceSteps(lastWeekChanged: Boolean): Single<List<DeviceStepsDTO>> = rxSingle(Dispatchers.IO) {
        // Starts at the beginning of the week before when last week changed, otherwise at the
        // start of today; the end is always now.
        val startMillis = if (lastWeekChanged) DateTimeUtilities.getWeekBeforeStartTimeInMillis()
        else DateTimeUtilities.getStartOfDayInMillis(Date())
        // Both bounds go to the database as ISO-8601 UTC instant strings.
        val result = databaseController.getDeviceSteps(
            Instant.ofEpochMilli(startMillis).toString(),
            Instant.now().toString()
        )
        // A failed lookup gives an empty list rather than an error, so the caller just has nothing
        // to send.
        if (result is ResultData.Success) result.data.map { DeviceStepsDTO(it.startTime, it.stepsList) } else emptyList()
    }

    // Reads compared and sent by SyncGFitDataController (GFit models)

    fun compareLastWeekGFitActivityData(list: List<FitActivityDataEntity>): Single<Boolean> =
        gFitActivityApiWrapper.compareGoogleFitActivityData(list)

    /**
     * GFit compares take the ArrayList models produced by the GFit reads below.
     */
    fun compareTodayGFitActivityData(list: ArrayList<GFitActivity>): Single<Boolean> =
        gFitActivityApiWrapper.compareTodayActivityData(list)

    /**
     * Compares today's GFit steps through the GFit steps wrapper.
     */
    fun compareTodayGFitStepsData(list: ArrayList<GFitSteps>): Single<Boolean> =
        gFitStepsApiWrapper.compareTodayStepsData(list)

    /**
     * Last week's activity, kept separate, from the GFit activity wrapper.
     */
    fun getLastWeekGFitActivitySeparateData(): Single<List<FitActivityDataEntity>> =
        gFitActivityApiWrapper.getLastWeekActivitySeparateData()

    /**
     * Uses fitStepApiWrapper, the Fit model wrapper, although the other reads in this group use
     * the GFit wrappers.
     */
    fun getLastWeekGFitStepsCombinedData(): Single<List<FitStepDataEntity>> = fitStepApiWrapper.lastWeekStepsCombinedData

    /**
     * Today's activity from the GFit activity wrapper.
     */
    fun getTodayGFitActivityData(): Single<ArrayList<GFitActivity>> = gFitActivityApiWrapper.getTodayActivityData()

    /** Today's steps in one daily bucket. */
    fun getTodayGFitStepsCombinedData(): Single<ArrayList<GFitSteps>> =
        gFitStepsApiWrapper.parseStepsBucket(
            gFitStepsApiWrapper.getStepDataResponse(todayStartMillis(), DateTimeUtilities.getCurrentDateAndTimeInMilis())
        )

    /** Today's steps in one-minute buckets. */
    fun getTodayGFitStepsPerMinuteData(): Single<ArrayList<GFitSteps>> =
        gFitStepsApiWrapper.parseStepsBucket(
            gFitStepsApiWrapper.getPerMinuteStepDataResponse(todayStartMillis(), DateTimeUtilities.getCurrentDateAndTimeInMilis())
        )

    /**
     * Computed on every call, so each read gets the current day even across midnight.
     */
    private fun todayStartMillis(): Long = DateTimeUtilities.getStartOfDayInMillis(Date())

    /**
     * Same choice order as the Fit versions: a change in last week wins over a change today.
     */
    fun getGFitActivityDataToSend(lastWeekChanged: Boolean, todayChanged: Boolean, todayList: ArrayList<GFitActivity>): Single<ArrayList<GFitActivity>> =
        when {
            // Last week's combined activity from the GFit wrapper.
            lastWeekChanged -> gFitActivityApiWrapper.getLastWeekActivityCombinedData()
            todayChanged -> Single.just(todayList)
            else -> Single.just(ArrayList())
        }

    /**
     * Last week here is the seven days up to today as per-minute steps; the dates drop the time of
     * day.
     */
    fun getGFitStepsDataToSend(lastWeekChanged: Boolean, todayChanged: Boolean, todayList: ArrayList<GFitSteps>): Single<ArrayList<GFitSteps>> =
        when {
            // Reads per-minute steps over those seven days through the GFit steps wrapper.
            lastWeekChanged -> gFitStepsApiWrapper.getCustomStepsPerMinuteData(LocalDate.now().minusDays(7), LocalDate.now())
            todayChanged -> Single.just(todayList)
            else -> Single.just(ArrayList())
        }

    /**
     * Daily totals; the today branch ignores todayList, like the Fit version.
     */
    fun getDailyGFitStepsDataToSend(lastWeekChanged: Boolean, todayChanged: Boolean, todayList: ArrayList<GFitSteps>): Single<ArrayList<GFitDailySteps>> =
        when {
            // Last week's daily totals from the GFit steps wrapper.
            lastWeekChanged -> gFitStepsApiWrapper.getLastWeekDailyStepsData()
            // Reads today's daily totals afresh from the wrapper.
            todayChanged -> gFitStepsApiWrapper.getTodayDailyStepsCombinedData()
            else -> Single.just(ArrayList())
        }

    // Reads for the history syncs (date ranges)

    private fun millis(dateTime: LocalDateTime): Long = DateTimeUtilities.getMillisFromLocalDateTime(dateTime)

    /**
     * Timestamp-based reads convert both ends to millis and keep the time of day.
     */
    fun getCustomFitActivityData(start: LocalDateTime, end: LocalDateTime): Single<List<FitActivity>> =
        fitActivityApiWrapper.getCustomActivityCombinedData(millis(start), millis(end))

    /**
     * Date-based: only the dates of start and end are passed, so a partial day widens to the whole
     * day as the wrapper treats it.
     */
    fun getCustomFitStepData(start: LocalDateTime, end: LocalDateTime): Single<List<FitStep>> =
        fitStepApiWrapper.getCustomStepsPerMinuteData(start.toLocalDate(), end.toLocalDate())

    /**
     * Sleep for the range, with both ends in millis.
     */
    fun getCustomSleepData(start: LocalDateTime, end: LocalDateTime): Single<List<FitSleep>> =
        fitSleepApiWrapper.getSleepData(millis(start), millis(end))

    /**
     * Heart rate for the range, with both ends in millis.
     */
    fun getCustomHeartRateData(start: LocalDateTime, end: LocalDateTime): Single<List<FitHearRate>> =
        fitHearRateApiWrapper.getCustomHearRateData(millis(start), millis(end))

    /**
     * Daily totals, also by date only.
     */
    fun getCustomDailyStepsData(start: LocalDateTime, end: LocalDateTime): Single<ArrayList<FitDailyStep>> =
        fitStepApiWrapper.getCustomDailyStepsData(start.toLocalDate(), end.toLocalDate())

    /**
     * Combined GFit activity for the range, with both ends in millis.
     */
    fun getCustomGFitActivityData(start: LocalDateTime, end: LocalDateTime): Single<ArrayList<GFitActivity>> =
        gFitActivityApiWrapper.getCustomActivityCombinedData(millis(start), millis(end))

    /**
     * Per-minute GFit steps, by date only.
     */
    fun getCustomGFitStepData(start: LocalDateTime, end: LocalDateTime): Single<ArrayList<GFitSteps>> =
        gFitStepsApiWrapper.getCustomStepsPerMinuteData(start.toLocalDate(), end.toLocalDate())

    /**
     * Daily GFit totals, by date only.
     */
    fun getCustomDailyGFitStepsData(start: LocalDateTime, end: LocalDateTime): Single<ArrayList<GFitDailySteps>> =
        gFitStepsApiWrapper.getCustomDailyStepsData(start.toLocalDate(), end.toLocalDate())

    // Supplementary reads: each runs only when its data point was requested

    fun getHeightData(startTime: Long, endTime: Long, fetch: Boolean): Single<List<FitHeight>> =
        if (fetch) FitHeightApiWrapper(context).getHeightData(startTime, endTime) else Single.just(emptyList())

    /**
     * Each supplementary read builds a new wrapper per call; with fetch false it returns an empty
     * list without touching Google Fit.
     */
    fun getWeightData(startTime: Long, endTime: Long, fetch: Boolean): Single<List<FitWeight>> =
        if (fetch) FitWeightApiWrapper(context).getWeightData(startTime, endTime) else Single.just(emptyList())

    /**
     * Nutrition follows the same fetch-flag rule.
     */
    fun getNutritionData(startTime: Long, endTime: Long, fetch: Boolean): Single<List<FitNutrition>> =
        if (fetch) FitNutritionApiWrapper(context).getNutritionData(startTime, endTime) else Single.just(emptyList())

    /**
     * Hydration follows the same fetch-flag rule.
     */
    fun getHydrationData(startTime: Long, endTime: Long, fetch: Boolean): Single<List<FitHydration>> =
        if (fetch) FitHydrationApiWrapper(context).getHydrationData(startTime, endTime) else Single.just(emptyList())

    /**
     * Calories follow the same fetch-flag rule.
     */
    fun getCaloriesData(startTime: Long, endTime: Long, fetch: Boolean): Single<List<FitCalories>> =
        if (fetch) FitCaloriesApiWrapper(context).getCaloriesData(startTime, endTime) else Single.just(emptyList())

    /**
     * Body fat percentage follows the same fetch-flag rule.
     */
    fun getBodyFatPercentageData(startTime: Long, endTime: Long, fetch: Boolean): Single<List<FitBodyFatPercentage>> =
        if (fetch) FitBodyFatPercentageApiWrapper(context).getBodyFatPercentageData(startTime, endTime) else Single.just(emptyList())

    /**
     * Distance follows the same fetch-flag rule.
     */
    fun getDistanceData(startTime: Long, endTime: Long, fetch: Boolean): Single<List<FitDistance>> =
        if (fetch) FitDistanceApiWrapper(context).getDistanceData(startTime, endTime) else Single.just(emptyList())

    companion object {
        // Also used as the field selection for heart rate queries, single and batched, so heart
        // rate entries are read with the same refDate and value fields.
        private const val STEPS_FIELDS = "stats { refDate value }"
        // Sleep stats read the total's value and the impact text per date.
        private const val SLEEP_FIELDS = "stats { refDate total { value } impact }"
        // Score stats read the score plus the actual PA minutes and impacts that toScoreStats
        // combines.
        private const val SCORE_FIELDS = "stats { refDate score actualPas { vpa mpa lipa sb } impact { mvpa lipa sb } }"

        // Both dates must be non-null and non-empty; a null query is invalid.
        private fun isValid(query: Query?): Boolean =
            query != null && !query.fromDate.isNullOrEmpty() && !query.toDate.isNullOrEmpty()

        // Code 10000 is the same code handleError gives to non-HTTP failures.
        private fun invalidQuery(): Throwable = InvalidQueryException(Throwable("Invalid query"), 10000, "Invalid query")

        // rangeQuery("sleepStats", "sleepStats", SLEEP_FIELDS) gives a query named sleepStats that
        // declares $from and $to and selects sleepStats(from: $from, to: $to) with the sleep
        // fields; every call here passes the same value for name and field.
        private fun rangeQuery(name: String, field: String, fields: String) =
            "query $name(\$from: String!, \$to: String!) {\n  $field(from: \$from, to: \$to) {\n    $fields\n  }\n}"

        // A refDate of "YYYY-MM-DDThh:mm:ss" keys on its first ten characters. A null value or one
        // shorter than ten characters gives null, and the callers' mapNotNull drops that entry;
        // ten characters that are not a date make LocalDate.parse throw.
        private fun refDateKey(refDate: String?): LocalDate? =
            refDate?.takeIf { it.length >= 10 }?.let { LocalDate.parse(it.substring(0, 10)) }

        // Exercise minutes are mpa + vpa with nulls as 0, so mpa 20 and vpa null give 20, and a
        // missing actualPas gives 0; the score is rounded half up, so 72.5 becomes 73, and missing
        // impacts and refDate become empty strings.
        private fun toScoreStats(schema: ScoreStatsSchema): ScoreStats {
            val pas = schema.scoreStatsActualPas
            val impact = schema.scoreStatsImpact
            val mvpa = if (pas == null) 0 else (pas.mpa ?: 0) + (pas.vpa ?: 0)
            return ScoreStats(
                schema.score?.roundToInt() ?: 0,
                ScoreElement(mvpa, impact?.mvpaImpact ?: ""),
                ScoreElement(pas?.lipa ?: 0, impact?.lipaImpact ?: ""),
                ScoreElement(pas?.sb ?: 0, impact?.sbImpact ?: ""),
                schema.refDate ?: ""
            )
        }

        // Success goes to deliver, failure is mapped by handleError. tryOnError drops an error
        // once the downstream is disposed instead of passing it to the global handler; the
        // request's own subscription is not tied to the emitter.
        private fun <T> subscribeMapped(source: Single<T>, controller: FitManagerController, emitter: SingleEmitter<*>, deliver: (T) -> Unit) {
            source.subscribeOn(controller.appSchedulerProvider.io())
                .subscribe({ deliver(it) }, { emitter.tryOnError(handleError(controller, it)) })
        }

        /** Maps a failed stats request: HTTP failures keep their status code, others get 10000. */
        @JvmStatic
        fun handleError(controller: FitManagerController, error: Throwable): Throwable =
            if (error is HttpException) ApiException(error, error.code(), error.message ?: "Stats request failed")
            else ApiException(error, 10000, error.message ?: "Stats request failed")

        // The week's heart rate subscribes without a scheduler, so it runs wherever the wrapper's
        // Single runs.
        @JvmStatic
        fun emitResult(controller: FitManagerController, emitter: SingleEmitter<List<FitHearRate>>) {
            controller.fitHearRateApiWrapper.weekHearRateData.subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
        }

        // An invalid query fails the Single before any request body is built.
        @JvmStatic
        fun querySteps(controller: FitManagerController, query: StepsQuery?, emitter: SingleEmitter<Map<LocalDate, StepStats>>) {
            if (query == null || !isValid(query)) { emitter.onError(invalidQuery()); return }
            // The operation name and the selected field are both stepsStats; the variables are the
            // query's from/to dates.
            val body = controller.requestBody(rangeQuery("stepsStats", "stepsStats", STEPS_FIELDS), controller.rangeVariables(query))
            // The user id comes from the local repository inherited from BaseController.
            subscribeMapped(controller.graphQLRepository.getStepStats(controller.localRepository.getUserId(), body), controller, emitter) {
                emitter.onSuccess(mapStepStatsData(it))
            }
        }

        // Same flow as querySteps, for sleep.
        @JvmStatic
        fun querySleep(controller: FitManagerController, query: SleepQuery?, emitter: SingleEmitter<Map<LocalDate, SleepStats>>) {
            // An invalid query fails the Single before any request body is built.
            if (query == null || !isValid(query)) { emitter.onError(invalidQuery()); return }
            // Selects sleepStats with the total value and the impact.
            val body = controller.requestBody(rangeQuery("sleepStats", "sleepStats", SLEEP_FIELDS), controller.rangeVariables(query))
            // mapSleepStatsData turns the response into sleep stats per date.
            subscribeMapped(controller.graphQLRepository.getSleepStats(controller.localRepository.getUserId(), body), controller, emitter) {
                emitter.onSuccess(mapSleepStatsData(it))
            }
        }

        // Same flow as querySteps, for heart rate.
        @JvmStatic
        fun queryHeartRate(controller: FitManagerController, query: HeartRateQuery?, emitter: SingleEmitter<Map<LocalDate, HeartRateStats>>) {
            // An invalid query fails the Single before any request body is built.
            if (query == null || !isValid(query)) { emitter.onError(invalidQuery()); return }
            // The field is heartRatesStats but the selection is STEPS_FIELDS.
            val body = controller.requestBody(rangeQuery("heartRatesStats", "heartRatesStats", STEPS_FIELDS), controller.rangeVariables(query))
            // mapHeartRateStatsData turns the response into heart rate stats per date.
            subscribeMapped(controller.graphQLRepository.getHeartRateStats(controller.localRepository.getUserId(), body), controller, emitter) {
                emitter.onSuccess(mapHeartRateStatsData(it))
            }
        }

        // Same flow as querySteps, for scores.
        @JvmStatic
        fun queryScore(controller: FitManagerController, query: ScoreQuery?, emitter: SingleEmitter<Map<LocalDate, ScoreStats>>) {
            // An invalid query fails the Single before any request body is built.
            if (query == null || !isValid(query)) { emitter.onError(invalidQuery()); return }
            // Selects scoreStats with the score and its elements.
            val body = controller.requestBody(rangeQuery("scoreStats", "scoreStats", SCORE_FIELDS), controller.rangeVariables(query))
            // mapScoreStatsData builds each date's stats with toScoreStats.
            subscribeMapped(controller.graphQLRepository.getScoreStats(controller.localRepository.getUserId(), body), controller, emitter) {
                emitter.onSuccess(mapScoreStatsData(it))
            }
        }

        // Only the date matters here; fromDate and toDate are not checked.
        @JvmStatic
        fun queryScoreLatest(controller: FitManagerController, query: ScoreLatestQuery?, emitter: SingleEmitter<Map<LocalDate, ScoreStats>>) {
            // The only check is on the single date.
            if (query == null || query.date.isNullOrEmpty()) { emitter.onError(invalidQuery()); return }
            // A single $date variable instead of a range; the field is scoreLatest with the score
            // selection.
            val body = controller.requestBody(
                "query scoreLatest(\$date: String!) {\n  scoreLatest(date: \$date) {\n    $SCORE_FIELDS\n  }\n}",
                mapOf("date" to query.date)
            )
            // mapScoreStatsLatestData builds each date's stats with toScoreStats.
            subscribeMapped(controller.graphQLRepository.getScoreStatsLatest(controller.localRepository.getUserId(), body), controller, emitter) {
                emitter.onSuccess(mapScoreStatsLatestData(it))
            }
        }

        /**
         * Sends all queries in one batch request, each under the alias q<index>, and emits one map
         * per query in the order given.
         */
        @JvmStatic
        fun emitWithList(controller: FitManagerController, emitter: SingleEmitter<List<Map<LocalDate, Stats>>>, queryList: List<Query>?) {
            // An empty list, or any single invalid query, rejects the whole batch with no request
            // sent.
            if (queryList.isNullOrEmpty() || queryList.any { !isValid(it) }) { emitter.onError(invalidQuery()); return }
            // The declarations, selections and variables are filled side by side, one entry per
            // query index.
            val declarations = ArrayList<String>()
            val selections = ArrayList<String>()
            val variables = HashMap<String, Any?>()
            // For a steps query at 0 and a sleep query at 1 this builds $from0/$to0 and
            // $from1/$to1, aliases q0 and q1, and variables from0, to0, from1 and to1.
            queryList.forEachIndexed { i, query ->
                val (field, fields) = when (query) {
                    is StepsQuery -> "stepsStats" to STEPS_FIELDS
                    is SleepQuery -> "sleepStats" to SLEEP_FIELDS
                    is HeartRateQuery -> "heartRatesStats" to STEPS_FIELDS
                    is ScoreQuery -> "scoreStats" to SCORE_FIELDS
                    else -> { emitter.onError(invalidQuery()); return }
                }
                // The index suffix keeps the variable names of different queries apart in one
                // request.
                declarations.add("\$from$i: String!, \$to$i: String!")
                // The alias q<index> is what the response is read back by.
                selections.add("q$i: $field(from: \$from$i, to: \$to$i) { $fields }")
                // The suffix matches the names declared just above.
                variables.putAll(controller.rangeVariables(query, "$i"))
            }
            // The declarations are joined with commas and the selections go one per line in the
            // query text.
            val body = controller.requestBody(
                "query batchStats(${declarations.joinToString(", ")}) {\n  ${selections.joinToString("\n  ")}\n}",
                variables
            )
            // The response data is read as a raw map keyed by alias.
            subscribeMapped(controller.graphQLRepository.getBatchStats(controller.localRepository.getUserId(), body), controller, emitter) { data ->
                val response = mapValue(data)
                // The results follow queryList order; a missing or non-map alias entry becomes an
                // empty map and so an empty result.
                emitter.onSuccess(queryList.mapIndexed { i, query ->
                    val entry = response["q$i"] as? Map<*, *> ?: emptyMap<Any, Any>()
                    // Only the four supported types get here, so the else branch handles
                    // ScoreQuery.
                    when (query) {
                        is StepsQuery -> parseMap(entry)
                        is SleepQuery -> convertMap(entry)
                        is HeartRateQuery -> readMap(entry)
                        else -> transformMap(entry)
                    }
                })
            }
        }

        /** The batch response data as a map of alias to entry (empty when absent). */
        @JvmStatic
        fun mapValue(value: Any?): Map<*, *> = value as? Map<*, *> ?: emptyMap<Any, Any>()

        // Converts the map to a JSON tree and back into the schema class, so the response keys
        // must match the schema's Gson field names.
        private fun <T> fromEntry(entry: Map<*, *>, type: Class<T>): T =
            GsonFactory.getGson().let { it.fromJson(it.toJsonTree(entry), type) }

        /** A batch steps entry as step stats per date. */
        @JvmStatic
        fun parseMap(entry: Map<*, *>): Map<LocalDate, Stats> =
            fromEntry(entry, StepStatsDataStats::class.java).stats.orEmpty().mapNotNull { s ->
                refDateKey(s.refDate)?.let { it to (StepStats(s.value, s.refDate) as Stats) }
            }.toMap()

        /** A batch sleep entry as sleep stats per date. */
        @JvmStatic
        fun convertMap(entry: Map<*, *>): Map<LocalDate, Stats> =
            fromEntry(entry, SleepStatsDataStats::class.java).stats.orEmpty().mapNotNull { s ->
                refDateKey(s.refDate)?.let { it to (SleepStats(s.sleepStatsTotal?.value, s.impact, s.refDate) as Stats) }
            }.toMap()

        /** A batch heart rate entry as heart rate stats per date. */
        @JvmStatic
        fun readMap(entry: Map<*, *>): Map<LocalDate, Stats> =
            fromEntry(entry, HeartRateStatsDataStats::class.java).stats.orEmpty().mapNotNull { s ->
                refDateKey(s.refDate)?.let { it to (HeartRateStats(s.value) as Stats) }
            }.toMap()

        /** A batch score entry as score stats per date. */
        @JvmStatic
        fun transformMap(entry: Map<*, *>): Map<LocalDate, Stats> =
            fromEntry(entry, ScoreStatsDataStats::class.java).stats.orEmpty().mapNotNull { s ->
                refDateKey(s.refDate)?.let { it to (toScoreStats(s) as Stats) }
            }.toMap()

        // A null response or stats list gives an empty map; two entries with the same date keep
        // the later one, as toMap does.
        @JvmStatic
        fun mapStepStatsData(data: StepStatsData?): Map<LocalDate, StepStats> =
            data?.stepsStats?.stats.orEmpty().mapNotNull { s ->
                refDateKey(s.refDate)?.let { it to StepStats(s.value, s.refDate) }
            }.toMap()

        // Same date keying and duplicate rule, for sleep.
        @JvmStatic
        fun mapSleepStatsData(data: SleepStatsData?): Map<LocalDate, SleepStats> =
            data?.sleepStats?.stats.orEmpty().mapNotNull { s ->
                refDateKey(s.refDate)?.let { it to SleepStats(s.sleepStatsTotal?.value, s.impact, s.refDate) }
            }.toMap()

        // Same date keying and duplicate rule; only the value goes into the heart rate stats.
        @JvmStatic
        fun mapHeartRateStatsData(data: HeartRateStatsData?): Map<LocalDate, HeartRateStats> =
            data?.heartRatesStats?.stats.orEmpty().mapNotNull { s ->
                refDateKey(s.refDate)?.let { it to HeartRateStats(s.value) }
            }.toMap()

        // Same date keying and duplicate rule, with each score built by toScoreStats.
        @JvmStatic
        fun mapScoreStatsData(data: ScoreStatsData?): Map<LocalDate, ScoreStats> =
            data?.scoreStats?.stats.orEmpty().mapNotNull { s -> refDateKey(s.refDate)?.let { it to toScoreStats(s) } }.toMap()

        // Same as mapScoreStatsData, reading the scoreLatest field.
        @JvmStatic
        fun mapScoreStatsLatestData(data: ScoreStatsLatestData?): Map<LocalDate, ScoreStats> =
            data?.scoreLatest?.stats.orEmpty().mapNotNull { s -> refDateKey(s.refDate)?.let { it to toScoreStats(s) } }.toMap()

        /**
         * Builds the score insight: the score line, then the biggest impact among the score
         * elements, then sleep and steps when given. HTML output bolds the score line and breaks
         * lines with <br/>.
         */
        @JvmStatic
        fun emitWithStats(
            controller: FitManagerController,
            scoreStats: ScoreStats?,
            sleepStats: SleepStats?,
            stepStats: StepStats?,
            aktivoScoreName: String?,
            isHtml: Boolean?,
            emitter: SingleEmitter<String>
        ) {
            // A missing score fails the Single with the invalid-query error; sleep and steps may
            // be null.
            if (scoreStats == null) { emitter.onError(invalidQuery()); return }
            // A null isHtml counts as plain text.
            val html = isHtml == true
            // A null or empty name falls back to a fixed default label.
            val name = if (aktivoScoreName.isNullOrEmpty()) "Aktivo Score" else aktivoScoreName
            // A null score prints as 0.
            val scoreLine = "$name: ${scoreStats.score ?: 0}"
            val lines = ArrayList<String>()
            lines.add(if (html) "<b>$scoreLine</b>" else scoreLine)
            // Elements whose impact is null or empty are left out; the rest keep the fixed
            // exercise, light, sedentary order.
            val elements = listOf(
                "Exercise" to scoreStats.scoreMvpa,
                "Light activity" to scoreStats.scoreLipa,
                "Sedentary time" to scoreStats.scoreSb
            ).filter { !it.second?.impact.isNullOrEmpty() }
            // An exercise element with value 30 and impact "high" prints as "Exercise: 30 min
            // (high)".
            elements.forEach { (label, element) -> lines.add("$label: ${element?.value ?: 0} min (${element?.impact})") }
            // A null sleep impact drops the bracket; a null sleep value prints as 0.
            sleepStats?.let { lines.add("Sleep: ${it.value ?: 0} min" + (it.impact?.let { impact -> " ($impact)" } ?: "")) }
            stepStats?.let { lines.add("Steps: ${it.value ?: 0}") }
            // The same separator joins every line, so HTML output uses no newlines at all.
            emitter.onSuccess(lines.joinToString(if (html) "<br/>" else "\n"))
        }

        /** Runs the Google Fit sync and completes when it has reported back. */
        @JvmStatic
        fun setFlagEmitter(controller: FitManagerController, isForeground: Boolean, emitter: CompletableEmitter) {
            // A new sync controller is built and posted on each subscription.
            SyncGFitDataController(controller.context, isForeground, object : SyncGFitDataController.SyncGFitDataControllerCallback {
                override fun onSuccess() = emitter.onComplete()
                override fun onError(t: Throwable) { emitter.tryOnError(t) }
            }).postData()
        }

        /** Runs the supplementary sync; empty dates fail at once instead of never completing. */
        @JvmStatic
        fun completeWithList(
            controller: FitManagerController,
            dataPointEnumList: ArrayList<FitSupplementaryDataPointEnum>?,
            startDate: String?,
            endDate: String?,
            emitter: CompletableEmitter
        ) {
            // The date check runs before any controller is built; a null data point list is passed
            // on as an empty list.
            if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) { emitter.onError(invalidQuery()); return }
            // This controller, its local repository and its scheduler provider are handed to the
            // supplementary sync alongside a new API repository.
            SyncSupplementaryFitnessDataController(
                controller.context, controller, AktivoApiRepository(controller.context), controller.localRepository,
                controller.appSchedulerProvider, dataPointEnumList ?: ArrayList(), startDate, endDate,
                object : SyncSupplementaryFitnessDataController.SyncSupplementaryFitnessDataControllerCallback {
                    // The Completable ends only when this callback fires.
                    override fun onSuccess() = emitter.onComplete()
                    override fun onError(e: Throwable) { emitter.tryOnError(e) }
                }).postData()
        }
    }
}
