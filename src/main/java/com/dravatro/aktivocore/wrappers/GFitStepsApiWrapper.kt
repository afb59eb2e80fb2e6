/*
 * Reads step counts from the Google Fit history API for the last signed-in account and exposes
 * them as RxJava Singles, grouped either in one-minute or one-day buckets, and checks fresh data
 * against hashes kept locally. Each fetch follows one path: a private builder makes an aggregate
 * DataReadRequest on the derived estimated-steps stream, a response method sends it through the
 * history client, and the returned Task is wrapped in a Single whose success listener walks
 * buckets, datasets, points and fields and keeps the nonzero "steps" values. Multi-day per-minute
 * reads send one query per day, chained with flatMap so each request starts only after the
 * previous one emits, and collect the results into one shared list. Checksum entities for past
 * days are compared with rows in the local database, and a hash of today's list with a value in
 * local storage, to tell whether anything changed. Most entry points check
 * isGoogleFitActivityPermissionGranted first and otherwise return a Single that fails.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitDailySteps
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitSteps
import com.dravatro.aktivocore.db.AktivoCoreDatabase
import com.dravatro.aktivocore.db.entity.FitStepDataEntity
import com.dravatro.aktivocore.utils.ChecksumUtils
import com.dravatro.aktivocore.utils.DateTimeUtilities
import com.dravatro.aktivocore.utils.JsonUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import org.threeten.bp.LocalDate
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Uses context, db, localRepository, appSchedulerProvider and
 * isGoogleFitActivityPermissionGranted, none of which it declares itself.
 */
class GFitStepsApiWrapper(context: Context) : GoogleApiWrapper(context) {
    private val TAG = "GFitStepsApiWrapper"
    /**
     * Holds the raw string form of the buckets from the latest response parsed by
     * parseStepsBucket. Each successful read overwrites it, so with several reads in flight it
     * holds whichever finished last. It stays empty until a response arrives.
     */
    var stepsBucketString = ""

    /**
     * @param startTime Start time from which query needs to be processed.
     * @param endTime End time till which query needs to be processed.
     * @return Read task whose buckets wrap steps value per minute, or null if the time range is empty or no account is signed in.
     */
    @Throws(Exception::class)
    internal fun getPerMinuteStepDataResponse(startTime: Long, endTime: Long): Task<DataReadResponse>? {
        // A null request means startTime is not before endTime, and then no account lookup or API
        // call happens. For example, equal bounds give null, and parseStepsBucket turns that null
        // into an error Single.
        val dataReadRequest = queryPerMinuteStepData(startTime, endTime)
        if (dataReadRequest != null) {
            // The last account that signed in through GoogleSignIn supplies the history client.
            // With no account, null is returned and callers end up with the "Steps response task
            // is null" error.
            val account = GoogleSignIn.getLastSignedInAccount(context)
            if (account != null) {
                // readData only starts the asynchronous read. The result arrives later through the
                // listeners that callers attach.
                return Fitness.getHistoryClient(context, account).readData(dataReadRequest)
            }
        }
        return null
    }

    /**
     * @param startTime Start time from which query needs to be processed.
     * @param endTime End time till which query needs to be processed.
     * @return Read task whose buckets wrap steps value per day, or null if the time range is empty or no account is signed in.
     */
    @Throws(Exception::class)
    internal fun getStepDataResponse(startTime: Long, endTime: Long): Task<DataReadResponse>? {
        // Same flow as the per-minute variant but with day buckets; for example, a range of seven
        // full days yields up to seven buckets.
        val dataReadRequest = queryStepData(startTime, endTime)
        if (dataReadRequest != null) {
            val account = GoogleSignIn.getLastSignedInAccount(context)
            if (account != null) {
                return Fitness.getHistoryClient(context, account).readData(dataReadRequest)
            }
        }
        return null

    }

    // Derived estimated steps stream of Google Play services
    private val stepsFromGoogleFit: DataSource
        get() = DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms").build()

    /**
     * @param dataReadResponseTask Response task that needs to be observed
     * @return Single subscriber type for fitness steps data.
     */
    internal fun parseStepsBucket(dataReadResponseTask: Task<DataReadResponse>?): Single<ArrayList<GFitSteps>> {
        // A null task still yields a Single, one that fails on subscribe, so callers can chain
        // flatMap without checking for null.
        return if (dataReadResponseTask != null) {
            // The listeners are attached when the Single is subscribed, not when it is created.
            // Each subscriber adds its own pair of listeners to the same task.
            Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                dataReadResponseTask.addOnSuccessListener { dataReadResponse: DataReadResponse? ->
                    val fitStepList = ArrayList<GFitSteps>()
                    // A null response still emits an empty list, not an error.
                    if (dataReadResponse != null) {
                        // Saved before parsing, so the raw bucket dump of this response is
                        // available even when no point carries steps.
                        stepsBucketString = dataReadResponse.buckets.toString()
                        for (dataBucket in dataReadResponse.buckets) {
                            // One GFitSteps object is made per bucket. Every nonzero steps value
                            // in that bucket updates it and appends it to fitStepList, so a bucket
                            // without steps adds nothing.
                            val fitStep = GFitSteps()
                            for (dataSet in dataBucket.dataSets) {
                                for (dataPoint in dataSet.dataPoints) {
                                    for (field in dataPoint.dataType.fields) {
                                        // Only the field named "steps" is read; other fields of
                                        // the point's data type are skipped.
                                        if (field.name.contentEquals("steps")) {
                                            val valueInInt = dataPoint.getValue(field).asInt()
                                            // Zero counts are dropped, so a per-minute read
                                            // returns only minutes with movement. For example, a
                                            // day with steps in 30 minutes yields 30 entries
                                            // rather than 1440.
                                            if (valueInInt != 0) {
                                                fitStep.value = valueInInt
                                                // The times come from the bucket, not the point. For
                                                // per-minute reads they span that one minute, and
                                                // for daily reads the whole day.
                                                val startTime = dataBucket.getStartTime(TimeUnit.MILLISECONDS)
                                                val endTime = dataBucket.getEndTime(TimeUnit.MILLISECONDS)
                                                val startDateTime = DateTimeUtilities.toISOString(startTime)
                                                val endDateTime = DateTimeUtilities.toISOString(endTime)
                                                fitStep.startTime = startDateTime
                                                fitStep.endTime = endDateTime

                                                // The annotation is built from the whole bucket. Its
                                                // streamName marks manual entries, and its source is
                                                // copied onto the step.
                                                val gFitDataAnnotation = JsonUtils.getGFitDataAnnotation(dataBucket)

                                                fitStep.gFitDataAnnotations = gFitDataAnnotation
                                                // A stream named "user_input" flags the entry as
                                                // manually entered; otherwise isManual keeps the
                                                // model's default.
                                                if (gFitDataAnnotation.streamName == "user_input") {
                                                    fitStep.isManual = true
                                                }
                                                fitStep.source = gFitDataAnnotation.source

                                                // values gathers every nonzero count seen in this
                                                // bucket, while value holds the most recent one.
                                                fitStep.values.add(valueInInt)
                                                fitStepList.add(fitStep)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Emits once all buckets are walked; the list keeps the bucket order of the
                    // response.
                    subscriber.onSuccess(fitStepList)
                }.addOnFailureListener { e: Exception? -> subscriber.onError(e!!) }
            })
        } else {
            // Reached when the request was null because of an empty range, or when no account was
            // signed in.
            Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> -> subscriber.onError(Exception("Steps response task is null")) })
        }
    }

    /**
     * @param startTime Start time from which query needs to be processed.
     * @param endTime End time till which query needs to be processed.
     * @return DataReadRequest aggregated in one minute buckets, or null if startTime is not before endTime.
     */
    @Throws(Exception::class)
    private fun queryPerMinuteStepData(startTime: Long, endTime: Long): DataReadRequest? {
        // The comparison is strict, so equal bounds give null instead of a zero-length request.
        return if (startTime < endTime) {
            // Aggregating the derived source returns its points grouped per bucket. A range from
            // 00:00 to 24:00 in one-minute buckets gives 1440 buckets.
            DataReadRequest.Builder().aggregate(stepsFromGoogleFit)
                    .bucketByTime(1, TimeUnit.MINUTES)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS).build()
        } else {
            null
        }

    }

    /**
     * @param startTime Start time from which query needs to be processed.
     * @param endTime End time till which query needs to be processed.
     * @return DataReadRequest aggregated in one day buckets, or null if startTime is not before endTime.
     */
    @Throws(Exception::class)
    private fun queryStepData(startTime: Long, endTime: Long): DataReadRequest? {
        // Same range guard as the per-minute builder.
        return if (startTime < endTime) {
            // Each bucket spans one day counted from startTime, so a range that begins at the
            // start of a day gives one bucket per calendar day.
            DataReadRequest.Builder().aggregate(stepsFromGoogleFit)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS).build()
        } else {
            null
        }
    }

    /**
     * Compares and returns true if given list differs from the local db data
     */
    fun compareGoogleFitStepsData(allFitStepData: List<FitStepDataEntity>): Single<Boolean> {
        // Assigns the shared db field on every call, before the Single reads from it.
        db = AktivoCoreDatabase.getDatabase(context)
        // The DAO is queried inside the subscribe block, so the read runs on whatever scheduler
        // the caller subscribes on.
        return Single.create(SingleOnSubscribe { subscriber: SingleEmitter<Boolean> ->
            val currentFitStepDataList = db.fitStepDao().fitStepDataList
            // An empty local table counts as changed, so the first comparison against an empty
            // table reports a difference.
            if (currentFitStepDataList.isEmpty()) {
                subscriber.onSuccess(true)
                return@SingleOnSubscribe
            }

            //Fetch the stored entry with id 7
            val entity = db.fitStepDao().getFitStepData(7)
            // lastWeekStepsCombinedData gives id 7 to its first and oldest bucket, so this row
            // stands for the oldest stored day.
            if (entity != null) {
                // With stored data present but an empty incoming list, the result is false, not
                // true.
                if (allFitStepData.isEmpty()) {
                    subscriber.onSuccess(false)
                    return@SingleOnSubscribe
                }

                //Check if first day is the same
                if (entity.date != allFitStepData[0].date) {
                    // A different first date means the window has shifted, for example because a
                    // new day began. The data then counts as changed without any checksum
                    // comparison.
                    subscriber.onSuccess(true)
                    return@SingleOnSubscribe
                }

                //Compare both checksums
                subscriber.onSuccess(currentFitStepDataList
                        .indices
                        .any { currentFitStepDataList[it].checksum != allFitStepData[it].checksum })
                // The check above pairs stored rows and incoming entries by list position over the
                // length of the stored list, so both must be in the same day order. One mismatch
                // at any position makes the result true.
                return@SingleOnSubscribe
            } else {
                // When no row with id 7 exists, the data is treated as changed.
                subscriber.onSuccess(true)
                return@SingleOnSubscribe
            }
        }
        )
    }

    /**
     * Returns true if today's steps list differs from the last synced one, and stores the new hash in local storage
     */
    fun compareTodayStepsData(todayStepsList: ArrayList<GFitSteps>): Single<Boolean> {
        // Hashing and the storage write happen on subscribe, so nothing is stored until the Single
        // is subscribed.
        return Single.create { it: SingleEmitter<Boolean> ->
            var isTodayStepsListChanged = false
            // An empty list emits false and leaves the stored hash untouched.
            if (todayStepsList.isNotEmpty()) {
                var localTodayStepsHash = localRepository.getTodayLastSyncedStepsHash()
                // The hash input joins startTime, endTime and value of each entry in list order
                // with no separators. A reordered list therefore gives a different hash and counts
                // as changed.
                val stringBuilder = StringBuilder()
                for (step in todayStepsList) {
                    stringBuilder.append(step.startTime)
                    stringBuilder.append(step.endTime)
                    stringBuilder.append(step.value)
                }
                val todayStepsListHash = ChecksumUtils.md5(stringBuilder.toString())

                //If false, verification is successful
                if (localTodayStepsHash != todayStepsListHash) {
                    // Any difference from the stored hash, including the first run when a
                    // different value is stored, marks the list as changed.
                    isTodayStepsListChanged = true
                }
                // The new hash is stored whether or not it changed, so the next call compares
                // against this list.
                localTodayStepsHash = todayStepsListHash
                localRepository.putTodayLastSyncedStepsHash(localTodayStepsHash) //Put in local storage
            }
            it.onSuccess(isTodayStepsListChanged)
        }
    }

    /**
     * Daily activity steps from one year ago until now
     */
    fun getLifetimeActivityStepsData(): Single<ArrayList<GFitSteps>> {
        // Permission is checked when the method is called, not when the Single is subscribed.
        return if (isGoogleFitActivityPermissionGranted) {
            try {
                // Reads daily buckets from DateTimeUtilities.getYearBeforeStartTimeInMillis up to
                // the current time, giving one entry per day with steps in that range.
                parseStepsBucket(getStepDataResponse(DateTimeUtilities.getYearBeforeStartTimeInMillis(), DateTimeUtilities.getCurrentDateAndTimeInMilis()))
            } catch (e: Exception) {
                // Only exceptions thrown while building and sending the request reach this catch.
                // Read failures arrive later as onError from parseStepsBucket.
                e.printStackTrace()
                Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                    subscriber.onError(Exception("Error fetching lifetime steps data."))
                })
            }
        } else {
            Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                subscriber.onError(Exception("Google account is null"))
            })
        }
    }

    /**
     * Every minute activity steps between the given dates, fetched one day per query.
     */
    fun getCustomStepsPerMinuteData(startDate: LocalDate, endDate: LocalDate): Single<ArrayList<GFitSteps>> {
        //Recursive call chain
        return recursiveStepsData(ArrayList(DateTimeUtilities.getDatesBetweenIncludingStartAndEndDate(startDate, endDate)), ArrayList(), 0)
    }

    /**
     * Reads daily steps from DateTimeUtilities.getWeekBeforeStartTimeInMillis to the end of today,
     * giving one GFitDailySteps per day bucket with a nonzero count.
     */
    fun getLastWeekDailyStepsData(): Single<ArrayList<GFitDailySteps>> {
        return if (isGoogleFitActivityPermissionGranted) {
            // The request is built and sent inside the subscribe block, so each subscription
            // issues its own read.
            Single.create { subscriber: SingleEmitter<ArrayList<GFitDailySteps>> ->
                val responseTask = getStepDataResponse(DateTimeUtilities.getWeekBeforeStartTimeInMillis(),
                        DateTimeUtilities.getEndOfDayInMillis(Date()))
                // If getStepDataResponse returns null, the whole safe-call chain evaluates to null
                // and the elvis branch emits the error instead.
                responseTask?.addOnSuccessListener(OnSuccessListener<DataReadResponse> { dataReadResponse: DataReadResponse ->
                    val fitStepList = ArrayList<GFitDailySteps>()
                    // An empty bucket list emits an empty list.
                    if (dataReadResponse.buckets.size > 0) {
                        for (dataBucket in dataReadResponse.buckets) {
                            val fitStep = GFitDailySteps()
                            for (dataSet in dataBucket.dataSets) {
                                for (dataPoint in dataSet.dataPoints) {
                                    for (field in dataPoint.dataType.fields) {
                                        if (field.name.contentEquals("steps")) {
                                            val valueInInt = dataPoint.getValue(field).asInt()
                                            if (valueInInt != 0) {
                                                fitStep.value = valueInInt
                                                val startTime = dataBucket.getStartTime(TimeUnit.MILLISECONDS)
                                                // Only the bucket's start date is kept as refDate,
                                                // since a daily bucket stands for one day.
                                                val startDate = DateTimeUtilities.toISOStringWithNoTimeValue(startTime)
                                                fitStep.refDate = startDate
                                                // Both timezone fields take the device's default
                                                // zone at the moment of parsing.
                                                fitStep.startTz = TimeZone.getDefault().id
                                                fitStep.endTz = TimeZone.getDefault().id
                                                val gFitDataAnnotation = JsonUtils.getGFitDataAnnotation(dataBucket)
                                                fitStep.gFitDataAnnotations = gFitDataAnnotation
                                                // As in parseStepsBucket, value keeps the latest
                                                // nonzero count while values collects all of them.
                                                fitStep.values.add(valueInInt)
                                                fitStepList.add(fitStep)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Emits after all buckets are walked, in response order.
                    subscriber.onSuccess(fitStepList)
                })?.addOnFailureListener { e: Exception? -> subscriber.onError(e!!) }
                        ?: subscriber.onError(Exception("Steps response task is null"))
            }
        } else {
            Single.create(SingleOnSubscribe<ArrayList<GFitDailySteps>> { subscriber: SingleEmitter<ArrayList<GFitDailySteps>> ->
                subscriber.onError(Exception("Google account is null"))
            })
        }
    }

    /**
     * Today's step count
     */
    val todayStepsCombinedData: Single<ArrayList<GFitSteps>>
        get() = if (isGoogleFitActivityPermissionGranted) {
            // Reads daily buckets from the first value returned by
            // DateTimeUtilities.getBeforeDay(0) up to one millisecond past the value from
            // getEndOfDayInMillis for now.
            try {
                // The end is taken from the current time. Then 1 ms is added to whatever
                // getEndOfDayInMillis returns.
                parseStepsBucket(getStepDataResponse(DateTimeUtilities.getBeforeDay(0)[0],
                        DateTimeUtilities.getEndOfDayInMillis(Date()) + 1))
            } catch (e: Exception) {
                // Only synchronous failures while building and sending the request end up here;
                // read failures come through parseStepsBucket.
                e.printStackTrace()
                Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                    subscriber.onError(Exception("Error fetching today steps data."))
                })
            }
        } else {
            Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                subscriber.onError(Exception("Google account is null"))
            })
        }

    /**
     * Fetches today's steps, then the steps per minute of each of the previous 7 days with one query per day,
     * and returns the previous days' steps followed by today's.
     */
    val lastWeekStepsData: Single<ArrayList<GFitSteps>>
        get() {
            // Permission is checked each time the getter is read.
            return if (isGoogleFitActivityPermissionGranted) {

                // Start and end time of each of the 7 days, beginning one week before
                var weekBeforeStartTimeInMillis = DateTimeUtilities.getWeekBeforeStartTimeInMillis()
                // The first window ends at DateTimeUtilities.getStartOfNextDayInMillis of the
                // week-before start, so each window spans one calendar day.
                var weekBeforeEndTimeInMillis= DateTimeUtilities.getStartOfNextDayInMillis(weekBeforeStartTimeInMillis)
                val startTimeList = ArrayList<Long>(7)
                val endTimeList = ArrayList<Long>(7)

                // Each window's end becomes the next window's start, so the windows touch without
                // gaps. For example, a week-before start on day D at 00:00 gives window 0 from D
                // to D+1 and window 6 from D+6 to D+7.
                for (i in 0..6) {
                    startTimeList.add(i, weekBeforeStartTimeInMillis)
                    endTimeList.add(i, weekBeforeEndTimeInMillis)

                    // Change times to next day values
                    weekBeforeStartTimeInMillis = weekBeforeEndTimeInMillis
                    weekBeforeEndTimeInMillis = DateTimeUtilities.getStartOfNextDayInMillis(weekBeforeStartTimeInMillis)
                }

                // Created once per getter read and filled by every step of the chain: first the
                // seven past days, then today's entries.
                val finalFitStepList = ArrayList<GFitSteps>()
                // Runs after todayStepsData emits, receiving today's per-minute list and holding
                // it until the last step.
                val finalParsedStepsList: Function<ArrayList<GFitSteps>, SingleSource<ArrayList<GFitSteps>>> = Function { todaySingleFitStepsList: ArrayList<GFitSteps> ->
                    try { //Step 1: get per minute steps of one day of last week.
                        // Only this first day's request is sent when the function runs. Each later
                        // day's request is made inside the previous flatMap, so days are fetched
                        // one after another in window order and a failure stops the remaining
                        // days.
                        val oneDayStepsData = parseStepsBucket(getPerMinuteStepDataResponse(startTimeList[0], endTimeList[0]))
                                .flatMap { fitStepsListTwo: ArrayList<GFitSteps> ->
                                    finalFitStepList.addAll(fitStepsListTwo)
                                    //Step 2
                                    val twoDayStepsData
                                            = parseStepsBucket(
                                            getPerMinuteStepDataResponse(startTimeList[1], endTimeList[1]))
                                            .flatMap { fitStepsListThree: ArrayList<GFitSteps> ->
                                                finalFitStepList.addAll(fitStepsListThree)
                                                //Step 3
                                                val threeDayStepsData
                                                        = parseStepsBucket(
                                                        getPerMinuteStepDataResponse(startTimeList[2], endTimeList[2]))
                                                        .flatMap { fitStepsListFour: ArrayList<GFitSteps> ->
                                                            finalFitStepList.addAll(fitStepsListFour)
                                                            //Step 4
                                                            val fourDayStepsData
                                                                    = parseStepsBucket(
                                                                    getPerMinuteStepDataResponse(startTimeList[3], endTimeList[3]))
                                                                    .flatMap { fitStepsListFive: ArrayList<GFitSteps> ->
                                                                        finalFitStepList.addAll(fitStepsListFive)
                                                                        //Step 5
                                                                        val fiveDayStepsData
                                                                                = parseStepsBucket(
                                                                                getPerMinuteStepDataResponse(startTimeList[4], endTimeList[4]))
                                                                                .flatMap { fitStepsListSix: ArrayList<GFitSteps> ->
                                                                                    finalFitStepList.addAll(fitStepsListSix)
                                                                                    //Step 6
                                                                                    val sixDayStepsData
                                                                                            = parseStepsBucket(
                                                                                            getPerMinuteStepDataResponse(startTimeList[5], endTimeList[5]))
                                                                                            .flatMap { fitStepsListSeven: ArrayList<GFitSteps> ->
                                                                                                finalFitStepList.addAll(fitStepsListSeven)

                                                                                                //Step 7
                                                                                                val sevenDayStepsData
                                                                                                        = parseStepsBucket(
                                                                                                        getPerMinuteStepDataResponse(startTimeList[6], endTimeList[6]))
                                                                                                        .flatMap { fitStepsListEight: ArrayList<GFitSteps> ->
                                                                                                            finalFitStepList.addAll(fitStepsListEight)
                                                                                                            //Step 8 - combine latest day of last week with today
                                                                                                            finalFitStepList.addAll(todaySingleFitStepsList)
                                                                                                            // After the seventh day, the accumulated list, which
                                                                                                            // now ends with today's entries, is emitted once.
                                                                                                            Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                                                                                                                subscriber.onSuccess(finalFitStepList)
                                                                                                            })
                                                                                                        }
                                                                                                sevenDayStepsData
                                                                                            }
                                                                                    sixDayStepsData
                                                                                }
                                                                        fiveDayStepsData
                                                                    }
                                                            fourDayStepsData
                                                        }
                                                threeDayStepsData
                                            }
                                    twoDayStepsData
                                }
                        // Returning the outer Single makes the whole nested chain the result of
                        // this flatMap.
                        oneDayStepsData
                    } catch (e: Exception) {
                        // Catches only exceptions thrown while building the first day's request.
                        // Exceptions in later steps are delivered by flatMap as errors.
                        e.printStackTrace()
                        Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                            subscriber.onError(Exception("Error fetching last week steps data."))
                        })
                    }
                }
                // Today's per-minute data is requested first, and the week's days are read only
                // after it succeeds.
                todayStepsData
                        .observeOn(appSchedulerProvider.io())
                        .subscribeOn(appSchedulerProvider.io())
                        .flatMap(finalParsedStepsList)
            } else {
                // Without permission, the Single fails with this message.
                Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                    subscriber.onError(Exception("Steps permissions not granted"))
                })
            }
        }

    /**
     * Get today's steps data for per minute activity intervals
     */
    val todayStepsData: Single<ArrayList<GFitSteps>>
        get() = if (isGoogleFitActivityPermissionGranted) {
            try {
                // Uses the same range as todayStepsCombinedData but with one-minute buckets, so
                // each minute of today with steps becomes one entry.
                parseStepsBucket(getPerMinuteStepDataResponse(DateTimeUtilities.getBeforeDay(0)[0],
                        DateTimeUtilities.getEndOfDayInMillis(Date()) + 1))
            } catch (e: Exception) {
                // Only synchronous failures while building and sending the request end up here.
                e.printStackTrace()
                Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                    subscriber.onError(Exception("Error fetching today steps data."))
                })
            }
        } else {
            Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                subscriber.onError(Exception("Google account is null"))
            })
        }

    /**
     * Checksum of the steps of each day from one week ago until yesterday
     */
    val lastWeekStepsCombinedData: Single<List<FitStepDataEntity>>
        get() = if (isGoogleFitActivityPermissionGranted) {
            // The window and request are computed on subscribe, so "yesterday" is taken at
            // subscription time.
            Single.create(SingleOnSubscribe<List<FitStepDataEntity>> { subscriber: SingleEmitter<List<FitStepDataEntity>> ->
                val yesterday = DateTimeUtilities.addDays(Date(DateTimeUtilities.getCurrentDateAndTimeInMilis()), -1)
                // Reads daily buckets from the week-before start to the end of yesterday, so today
                // is left out.
                val responseTask = getStepDataResponse(DateTimeUtilities.getWeekBeforeStartTimeInMillis(),
                        DateTimeUtilities.getEndOfDayInMillis(yesterday))
                // A null task makes the safe-call chain null, and the elvis branch emits the
                // error.
                responseTask?.addOnSuccessListener(OnSuccessListener<DataReadResponse> { dataReadResponse: DataReadResponse ->
                    val fitStepList = ArrayList<FitStepDataEntity>()
                    if (dataReadResponse.buckets.size > 0) {
                        // Ids count down from 7 in bucket order, so the oldest bucket gets 7; for
                        // example, seven buckets get ids 7, 6, and so on down to 1.
                        // compareGoogleFitStepsData looks up id 7.
                        var dayId = 7
                        for (dataBucket in dataReadResponse.buckets) {
                            // A fresh builder per bucket collects that day's nonzero counts as
                            // decimal text, one after another.
                            val stringBuilder = StringBuilder()
                            for (dataSet in dataBucket.dataSets) {
                                for (dataPoint in dataSet.dataPoints) {
                                    for (field in dataPoint.dataType.fields) {
                                        if (field.name.contentEquals("steps")) {
                                            val valueInInt = dataPoint.getValue(field).asInt()
                                            if (valueInInt != 0) {
                                                stringBuilder.append(valueInInt)
                                            }
                                        }
                                    }
                                }
                            }
                            // The bucket start in milliseconds becomes the entity date, which
                            // compareGoogleFitStepsData checks for the first day.
                            val startOfDay = dataBucket.getStartTime(TimeUnit.MILLISECONDS)
                            val fitStepEntity = FitStepDataEntity()
                            fitStepEntity.id = dayId
                            dayId -= 1
                            fitStepEntity.date = startOfDay
                            // The checksum stands for that day's counts. Every bucket yields an
                            // entity, including days without steps.
                            fitStepEntity.checksum = ChecksumUtils.md5(stringBuilder.toString())
                            fitStepList.add(fitStepEntity)
                        }
                    }
                    // Emits the entities in bucket order, oldest first.
                    subscriber.onSuccess(fitStepList)
                })?.addOnFailureListener { e: Exception? -> subscriber.onError(e!!) }
                        ?: subscriber.onError(Exception("Steps response task is null"))
            })
        } else {
            Single.create(SingleOnSubscribe<List<FitStepDataEntity>> { subscriber: SingleEmitter<List<FitStepDataEntity>> ->
                subscriber.onError(Exception("Google account is null"))
            })
        }

    /**
     * Get today's daily steps data
     */
    fun getTodayDailyStepsCombinedData(): Single<ArrayList<GFitDailySteps>> {
        // LocalDate.now() is passed as both bounds, so the range covers a single day.
        return getCustomDailyStepsData(LocalDate.now(),  LocalDate.now())
    }

    /**
     * Reads daily buckets from the start of startDate to the end of endDate and gives one
     * GFitDailySteps per day with a nonzero count, parsed the same way as
     * getLastWeekDailyStepsData.
     */
    fun getCustomDailyStepsData(startDate: LocalDate?,  endDate: LocalDate?): Single<ArrayList<GFitDailySteps>> {
        return if (isGoogleFitActivityPermissionGranted) {
            // The request is built and sent inside the subscribe block, so each subscription
            // issues its own read.
            Single.create { subscriber: SingleEmitter<ArrayList<GFitDailySteps>> ->
                val responseTask = getStepDataResponse(DateTimeUtilities.getStartOfDayInMillis(startDate),
                        DateTimeUtilities.getEndOfDayInMillis(endDate))
                // A null task makes the safe-call chain null, and the elvis branch emits the
                // error.
                responseTask?.addOnSuccessListener { dataReadResponse: DataReadResponse ->
                    val fitStepList = ArrayList<GFitDailySteps>()
                    // An empty bucket list emits an empty list.
                    if (dataReadResponse.buckets.size > 0) {
                        for (dataBucket in dataReadResponse.buckets) {
                            val fitStep = GFitDailySteps()
                            for (dataSet in dataBucket.dataSets) {
                                for (dataPoint in dataSet.dataPoints) {
                                    for (field in dataPoint.dataType.fields) {
                                        if (field.name.contentEquals("steps")) {
                                            val valueInInt = dataPoint.getValue(field).asInt()
                                            if (valueInInt != 0) {
                                                fitStep.value = valueInInt
                                                val startTime = dataBucket.getStartTime(TimeUnit.MILLISECONDS)
                                                // Only the date part of the bucket start is kept as
                                                // refDate.
                                                val startDate = DateTimeUtilities.toISOStringWithNoTimeValue(startTime)
                                                fitStep.refDate = startDate
                                                // Both timezone fields take the device's default
                                                // zone at the moment of parsing.
                                                fitStep.startTz = TimeZone.getDefault().id
                                                fitStep.endTz = TimeZone.getDefault().id
                                                val gFitDataAnnotation = JsonUtils.getGFitDataAnnotation(dataBucket)
                                                fitStep.gFitDataAnnotations = gFitDataAnnotation
                                                fitStep.values.add(valueInInt)
                                                fitStepList.add(fitStep)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Emits after all buckets are walked, in response order.
                    subscriber.onSuccess(fitStepList)
                }?.addOnFailureListener { e: Exception? -> subscriber.onError(e!!) }
                        ?: subscriber.onError(Exception("Steps response task is null"))
            }
        } else {
            Single.create(SingleOnSubscribe<ArrayList<GFitDailySteps>> { subscriber: SingleEmitter<ArrayList<GFitDailySteps>> ->
                subscriber.onError(Exception("Google account is null"))
            })
        }
    }


    /**
     * Recursive call to fetch activity steps data day by day
     */
    fun recursiveStepsData(dateList: List<LocalDate>,
                                   totalFitStepList: ArrayList<GFitSteps>, currentDataIndex: Int): Single<ArrayList<GFitSteps>> {
        // Permission is checked again at every step of the recursion, so losing it partway through
        // fails the remaining steps.
        return if (isGoogleFitActivityPermissionGranted) {
            try { //Convert date to start and end millis of that day
                // An empty dateList makes this index throw, and the catch below turns that into an
                // error Single.
                val startTimePerDay: Long = DateTimeUtilities.getStartOfDayInMillis(dateList[currentDataIndex])
                // Each day ends at the start of the next day, so each query covers one full day of
                // one-minute buckets.
                val endTimePerDay = DateTimeUtilities.getStartOfNextDayInMillis(startTimePerDay)
                parseStepsBucket(getPerMinuteStepDataResponse(startTimePerDay, endTimePerDay))
                        .flatMap { fitStepList: ArrayList<GFitSteps> ->
                            totalFitStepList.addAll(fitStepList)
                            // For example, dates [D1, D2, D3] give calls with index 0, 1 and 2.
                            // After index 2, nextDataIndex is 3, which equals the size, so the
                            // accumulated list is emitted.
                            val nextDataIndex = currentDataIndex + 1
                            if (nextDataIndex < dateList.size) {
                                // Recursing inside flatMap means the next day's request is sent
                                // only after this day's entries are added.
                                recursiveStepsData(dateList, totalFitStepList, nextDataIndex)
                            } else {
                                // Emits the same totalFitStepList instance the caller passed in,
                                // filled in place across all steps.
                                Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                                    subscriber.onSuccess(totalFitStepList)
                                })
                            }
                        }
            } catch (e: Exception) {
                // Catches exceptions thrown while building this step's request, including an index
                // outside dateList.
                e.printStackTrace()
                Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                    subscriber.onError(Exception("Steps permissions not granted"))
                })
            }
        } else {
            Single.create(SingleOnSubscribe<ArrayList<GFitSteps>> { subscriber: SingleEmitter<ArrayList<GFitSteps>> ->
                subscriber.onError(Exception("Steps permissions not granted"))
            })
        }
    }
}
