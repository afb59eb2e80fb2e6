/*
 * Reads Google Fit activity segments through the Fitness History API and hands them to the rest of
 * the app as RxJava Singles. Each public fetch checks the activity permission, builds a
 * DataReadRequest for a time range and reads it with the last signed-in Google account. The
 * resulting buckets become either GFitActivity objects or a per-day string that is MD5-hashed into
 * FitActivityDataEntity rows. Two comparison methods detect changes: one checks per-day checksums
 * against rows in AktivoCoreDatabase, the other checks a hash of today's activities against the
 * one kept in localRepository and overwrites it. A missing range, account, task or permission ends
 * as an error Single rather than a thrown exception.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context

import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitActivity
import com.dravatro.aktivocore.db.AktivoCoreDatabase
import com.dravatro.aktivocore.db.entity.FitActivityDataEntity
import com.dravatro.aktivocore.utils.ChecksumUtils
import com.dravatro.aktivocore.utils.DateTimeUtilities
import com.dravatro.aktivocore.utils.JsonUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.util.concurrent.TimeUnit

/**
 * Uses context, db, localRepository, appSchedulerProvider and isGoogleFitActivityPermissionGranted
 * from GoogleApiWrapper; the constructor parameter is only passed up to it.
 */
class GFitActivityApiWrapper(context: Context) : GoogleApiWrapper(context) {

    private val TAG = "GFitActivityApiWrapper"
    /**
     * Overwritten with the buckets' toString on every successful parseActivitiesBuckets read, so
     * it holds only the most recent response of whichever fetch finished last.
     */
    var activityBucketString = ""

    /**
     * Async query for GFit activity data across a given time range
     */
    private fun getActivityDataResponse(startTime: Long, endTime: Long): Task<DataReadResponse>? {
        // Null when startTime is not before endTime; in that case no account lookup happens and
        // the method returns null.
        val readRequest: DataReadRequest? = queryActivityData(startTime, endTime)
        readRequest?.let { request ->
            val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)
            // With no signed-in account the method also falls through to null, which the parse
            // methods turn into an "Activity response task is null" error.
            account?.let {
                // readData starts the read at once and returns a Task; results arrive only through
                // the listeners that the parse methods attach.
                return Fitness.getHistoryClient(context, it)
                    .readData(request)
            }
        }
        return null
    }


    /**
     * Activity DataReadResponse Task -> Async -> consume as Single emitter
     */
    private fun parseActivitiesBuckets(dataReadResponseTask: Task<DataReadResponse>?): Single<ArrayList<GFitActivity>> {
        // run makes the Task the receiver, so this.addOnSuccessListener inside create refers to
        // it; a null task takes the elvis branch and yields an error Single.
        return dataReadResponseTask?.run {
            // The listeners are attached when a subscriber arrives, so each subscription adds its
            // own pair to the same Task; a Task that has already completed calls them straight
            // away.
            Single.create { emitter: SingleEmitter<ArrayList<GFitActivity>> ->
                this.addOnSuccessListener { dataReadResponse: DataReadResponse ->
                    val activities = ArrayList<GFitActivity>()
                    activityBucketString = dataReadResponse.buckets.toString()
                    val bucketList = dataReadResponse.buckets
                    // Because the request buckets by activity segment, each bucket is one segment
                    // and yields exactly one GFitActivity, in the order the response lists them.
                    for (bucket: Bucket in bucketList) {
                        val activity = GFitActivity().apply {
                            // Bucket times are read in milliseconds and formatted as ISO strings;
                            // the raw millis are not kept on the object.
                            startDate = DateTimeUtilities.toISOString(
                                bucket.getStartTime(
                                    TimeUnit.MILLISECONDS
                                )
                            )
                            endDate = DateTimeUtilities.toISOString(
                                bucket.getEndTime(
                                    TimeUnit.MILLISECONDS
                                )
                            )
                            type = bucket.activity
                        }
                        val gFitDataAnnotations = JsonUtils.getGFitDataAnnotation(bucket)
                        activity.gFitDataAnnotations = gFitDataAnnotations
                        // A data stream named "user_input" marks a segment the user entered by
                        // hand; for any other stream isManual is left as GFitActivity sets it.
                        if (gFitDataAnnotations.streamName == "user_input") {
                            activity.isManual = true
                        }
                        activities.add(activity)
                    }
                    // An empty bucket list still succeeds, with an empty list.
                    emitter.onSuccess(activities)
                }.addOnFailureListener { e: Exception ->
                    e.printStackTrace()
                    // A failed read is reported as an error, like a null task.
                    emitter.onError(e)
                }
            }
        }
            ?: Single.create { emitter: SingleEmitter<ArrayList<GFitActivity>> -> emitter.onError(Exception("Activity response task is null")) }
    }

    /**
     * Activity DataReadResponse Task -> Async -> consume as Single emitter -> JSON
     */
    private fun parseActivitiesBucketsJSON(dataReadResponseTask: Task<DataReadResponse>?): Single<String> {
        return dataReadResponseTask?.run {
            Single.create { emitter: SingleEmitter<String> ->
                this.addOnSuccessListener { dataReadResponse: DataReadResponse ->
                    val sb = StringBuilder()
                    val bucketList = dataReadResponse.buckets
                    // Each bucket appends start millis, end millis and the activity name with no
                    // separator, e.g. 1000, 5000 and "walking" give "10005000walking"; the text is
                    // only hashed later, so it just has to be stable for the same data.
                    for (bucket: Bucket in bucketList) {
                        sb.append(bucket.getStartTime(TimeUnit.MILLISECONDS))
                        sb.append(bucket.getEndTime(TimeUnit.MILLISECONDS))
                        sb.append(bucket.activity)
                    }
                    // An empty builder ends up as "".
                    val activityJsonString = if (sb.isNotEmpty()) sb.toString() else null
                    // Always emits a non-null String, which the per-day checksum step relies on.
                    emitter.onSuccess(activityJsonString ?: "")
                }.addOnFailureListener { e: Exception ->
                    e.printStackTrace()
                    // A failed read is reported as an error, like a null task.
                    emitter.onError(e)
                }
            }
        }
            ?: Single.create { emitter: SingleEmitter<String> -> emitter.onError(Exception("Activity response task is null")) }
    }

    /**
     * Query filter for GFit activity records
     */
    private fun queryActivityData(startTime: Long, endTime: Long): DataReadRequest? {
        // An empty or reversed range builds no request; e.g. startTime == endTime returns null,
        // and the caller's Single fails with "Activity response task is null".
        if (startTime < endTime) {
            // bucketByActivitySegment with 1 second drops segments shorter than one second from
            // the buckets.
            return DataReadRequest.Builder()
                .read(DataType.TYPE_ACTIVITY_SEGMENT)
                .setTimeRange(
                    startTime,
                    endTime,
                    TimeUnit.MILLISECONDS
                )
                .bucketByActivitySegment(
                    1,
                    TimeUnit.SECONDS
                )
                .build()
        }
        return null
    }

    /**
     * Compare given list of entities to database. Returns True - if changes detected, false if validated account activity.
     */
    fun compareGoogleFitActivityData(allGoogleFitAPIData: List<FitActivityDataEntity>): Single<Boolean> {
        // The database is fetched and stored in db when the method is called, not when the Single
        // is subscribed.
        db = AktivoCoreDatabase.getDatabase(context)
        // The DAO queries run on whatever thread subscribes, since no scheduler is set here.
        return Single.create { emitter: SingleEmitter<Boolean> ->
            val allGoogleFitDbData =
                db.fitActivityDao().googleFitActivityList
            allGoogleFitDbData.size
            // With no stored rows nothing has been validated yet, so a change is reported.
            if (allGoogleFitDbData.isEmpty()) {
                emitter.onSuccess(true)
            } else {
                // Basic check for day reassuring data synced previously
                val checkDay7 = db.fitActivityDao().getGoogleFitActivity(7)
                var diffBetweenGoogleFitActivities = false
                checkDay7?.run {
                    // An empty list from the API leaves the flag false, so it counts as unchanged.
                    if (allGoogleFitAPIData.isEmpty()) {
                        return@run
                    }
                    // A different start date means the stored week and the fetched week cover
                    // different windows, so the checksums are not compared at all.
                    if (this@run.date != allGoogleFitAPIData[0].date) {
                        diffBetweenGoogleFitActivities = true
                        return@run
                    }
                    // Checksums are compared position by position over the stored list's indices,
                    // so both lists must be in the same day-7-first order; the loop stops at the
                    // first mismatch.
                    for (i in allGoogleFitDbData.indices) {
                        if (allGoogleFitDbData[i].checksum != allGoogleFitAPIData[i].checksum) {
                            diffBetweenGoogleFitActivities = true
                            return@run
                        }
                    }
                } ?: run { diffBetweenGoogleFitActivities = true }
                emitter.onSuccess(diffBetweenGoogleFitActivities)
            }
        }
    }

    /**
     * Returns true if the hash of today's activities differs from the most recent saved one,
     * and saves the new hash
     */
    fun compareTodayActivityData(todayActivityList: ArrayList<GFitActivity>): Single<Boolean> {
        // The work runs on each subscription, so subscribing twice removes another element and
        // saves another hash.
        return Single.create { emitter: SingleEmitter<Boolean> ->
            val hasUpdatedActivities: Boolean
            // With zero or one activity nothing is hashed, the saved hash is left alone and false
            // is emitted.
            if (todayActivityList.size > 1) {
                // Drop the most recent activity before hashing
                todayActivityList.removeAt(todayActivityList.size - 1)
                // The caller's list has already lost its last element here, because removeAt
                // changes the argument itself.
                val todayLastSyncedActivityHash = localRepository.getTodayLastSyncedActivityHash()
                val sb = StringBuilder()
                // For activities A, B, C only A and B reach this loop; each adds startDate,
                // endDate and type to the text that is MD5-hashed.
                for (activity: GFitActivity in todayActivityList) {
                    sb.append(activity.startDate).append(activity.endDate).append(activity.type)
                }
                val newTodayLastSyncActivityHash =
                    ChecksumUtils.md5(sb.toString())
                // On a first run the saved value comes from getTodayLastSyncedActivityHash, so
                // whether a change is reported depends on what that returns when nothing has been
                // saved.
                hasUpdatedActivities = todayLastSyncedActivityHash != newTodayLastSyncActivityHash
                // The new hash is saved whether or not it differs, so a second call with the same
                // activities emits false.
                localRepository.putTodayLastSyncedActivityHash(newTodayLastSyncActivityHash)
            } else {
                hasUpdatedActivities = false
            }
            emitter.onSuccess(hasUpdatedActivities)
        }
    }

    /**
     * Get custom GFit activity records and return as a ArrayList<GFitActivity>
     */
    fun getCustomActivityCombinedData(
        startTime: Long,
        endTime: Long
    ): Single<ArrayList<GFitActivity>> {
        // The try covers only building the Single; a failed read after subscription reaches the
        // subscriber as the Task's own exception, not as the message below.
        return try {
            // The permission flag is read once, at call time.
            if (isGoogleFitActivityPermissionGranted) {
                val activityDataResponse = getActivityDataResponse(
                    startTime,
                    endTime
                )
                parseActivitiesBuckets(activityDataResponse)
            } else {
                // Taken when the permission flag is false; with the permission granted but no
                // account, the error is instead "Activity response task is null".
                Single.create { emitter: SingleEmitter<ArrayList<GFitActivity>> ->
                    emitter.onError(
                        Exception("Google account is null")
                    )
                }
            }
        } catch (e: Exception) {
            // The catch swaps the original exception for a generic message, so the printed stack
            // trace is the only record of the cause.
            e.printStackTrace()
            Single.create { emitter: SingleEmitter<ArrayList<GFitActivity>> ->
                emitter.onError(
                    Exception("Error fetching custom date combined activity data")
                )
            }
        }
    }

    /**
     * Get past week GFit activity records and return as a ArrayList<GFitActivity>
     */
    fun getLastWeekActivityCombinedData(): Single<ArrayList<GFitActivity>> {
        return try {
            if (isGoogleFitActivityPermissionGranted) {
                // One request spans from getWeekBeforeStartTimeInMillis to now, unlike
                // getLastWeekActivitySeparateData, which splits the week into days.
                val activityDataResponse = getActivityDataResponse(
                    DateTimeUtilities.getWeekBeforeStartTimeInMillis(),
                    DateTimeUtilities.getCurrentDateAndTimeInMilis()
                )
                parseActivitiesBuckets(activityDataResponse)
            } else {
                Single.create { emitter: SingleEmitter<ArrayList<GFitActivity>> ->
                    emitter.onError(
                        Exception("Google account is null")
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Single.create { emitter: SingleEmitter<ArrayList<GFitActivity>> ->
                emitter.onError(
                    Exception("Error fetching last week combined activity data")
                )
            }
        }
    }

    /**
     * Fetches the last 7 days of GFit activity records day by day and builds one checksum entity per day.
     * @return List of FitActivityDataEntity, day 7 first
     */
    fun getLastWeekActivitySeparateData(): Single<List<FitActivityDataEntity>> {
        return try {
            if (isGoogleFitActivityPermissionGranted) {
                // Seven separate reads, one per day offset; element [0] of each getBeforeDay pair
                // is used as the start and [1] as the end. All seven reads start now, because
                // getActivityDataResponse calls readData immediately.
                val data7 = parseActivitiesBucketsJSON(
                    getActivityDataResponse(
                        DateTimeUtilities.getBeforeDay(-7)[0],
                        DateTimeUtilities.getBeforeDay(-7)[1]
                    )
                )
                val data6 = parseActivitiesBucketsJSON(
                    getActivityDataResponse(
                        DateTimeUtilities.getBeforeDay(-6)[0],
                        DateTimeUtilities.getBeforeDay(-6)[1]
                    )
                )
                val data5 = parseActivitiesBucketsJSON(
                    getActivityDataResponse(
                        DateTimeUtilities.getBeforeDay(-5)[0],
                        DateTimeUtilities.getBeforeDay(-5)[1]
                    )
                )
                val data4 = parseActivitiesBucketsJSON(
                    getActivityDataResponse(
                        DateTimeUtilities.getBeforeDay(-4)[0],
                        DateTimeUtilities.getBeforeDay(-4)[1]
                    )
                )
                val data3 = parseActivitiesBucketsJSON(
                    getActivityDataResponse(
                        DateTimeUtilities.getBeforeDay(-3)[0],
                        DateTimeUtilities.getBeforeDay(-3)[1]
                    )
                )
                val data2 = parseActivitiesBucketsJSON(
                    getActivityDataResponse(
                        DateTimeUtilities.getBeforeDay(-2)[0],
                        DateTimeUtilities.getBeforeDay(-2)[1]
                    )
                )
                val data1 = parseActivitiesBucketsJSON(
                    getActivityDataResponse(
                        DateTimeUtilities.getBeforeDay(-1)[0],
                        DateTimeUtilities.getBeforeDay(-1)[1]
                    )
                )
                // zip waits for all seven strings; if any single day fails, including a day whose
                // task is null, the whole result fails.
                Single.zip<String, String, String, String, String, String, String, HashMap<Int, String>>(
                    data7, data6, data5, data4, data3, data2, data1
                ) { day7JsonActivityData: String, day6JsonActivityData: String, day5JsonActivityData: String, day4JsonActivityData: String, day3JsonActivityData: String, day2JsonActivityData: String, day1JsonActivityData: String ->
                    object : HashMap<Int, String>() {
                        init {
                            // The map key is the day offset, e.g. key 7 holds the text for
                            // getBeforeDay(-7).
                            put(7, day7JsonActivityData)
                            put(6, day6JsonActivityData)
                            put(5, day5JsonActivityData)
                            put(4, day4JsonActivityData)
                            put(3, day3JsonActivityData)
                            put(2, day2JsonActivityData)
                            put(1, day1JsonActivityData)
                        }
                    }
                }
                    .observeOn(appSchedulerProvider.io())
                    .subscribeOn(appSchedulerProvider.io())
                    .map { dayToActivityDataMap: Map<Int, String> ->
                        val activityEntities: MutableList<FitActivityDataEntity> =
                            ArrayList()
                        // Entities are built from 7 down to 1, so index 0 is day 7 and index 6 is
                        // day 1; compareGoogleFitActivityData relies on this order. The id equals
                        // n.
                        for (n in 7 downTo 1) {
                            val activityEntity =
                                FitActivityDataEntity()
                            activityEntity.id = n
                            // The date is recomputed from getBeforeDay(-n)[0] when map runs, not
                            // taken from the moment the reads started.
                            activityEntity.date =
                                DateTimeUtilities.getBeforeDay(-n)[0]
                            // Every key from 1 to 7 was put in the zip step, and each value is
                            // non-null, so the !! lookup always finds a string.
                            activityEntity.checksum =
                                ChecksumUtils.md5(dayToActivityDataMap[n]!!)
                            activityEntities.add(activityEntity)
                        }
                        activityEntities
                    }.flatMap { activityEntities: List<FitActivityDataEntity> ->
                        Single.just(
                            activityEntities
                        )
                    }
            } else {
                Single.create { emitter: SingleEmitter<List<FitActivityDataEntity>> ->
                    emitter.onError(
                        Exception("Google account is null")
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Single.create { emitter: SingleEmitter<List<FitActivityDataEntity>> ->
                emitter.onError(
                    Exception("Error fetching last week separate activity data")
                )
            }
        }
    }

    /**
     * Get the past year of GFit activity records and return as a ArrayList<GFitActivity>
     */
    fun getLifetimeActivityData(): Single<ArrayList<GFitActivity>> {
        return try {
            if (isGoogleFitActivityPermissionGranted) {
                // A single request covers the span from getYearBeforeStartTimeInMillis to now, so
                // every segment in it comes back in one response.
                val activityDataResponse = getActivityDataResponse(
                    DateTimeUtilities.getYearBeforeStartTimeInMillis(),
                    DateTimeUtilities.getCurrentDateAndTimeInMilis()
                )
                parseActivitiesBuckets(activityDataResponse)
            } else {
                Single.create { emitter: SingleEmitter<ArrayList<GFitActivity>> ->
                    emitter.onError(
                        Exception("Google account is null")
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Single.create { emitter: SingleEmitter<ArrayList<GFitActivity>> ->
                emitter.onError(
                    Exception("Error fetching lifetime activity data.")
                )
            }
        }
    }

    /**
     * Get today's GFit activity as ArrayList<GFitActivity>
     */
    fun getTodayActivityData(): Single<ArrayList<GFitActivity>> {
        return try {
            if (isGoogleFitActivityPermissionGranted) {
                // The range runs from the start of today, getBeforeDay(0)[0], to the current time,
                // so a segment still in progress can appear as the last element.
                val activityDataResponse = getActivityDataResponse(
                    DateTimeUtilities.getBeforeDay(0)[0],
                    DateTimeUtilities.getCurrentDateAndTimeInMilis()
                )
                // The flatMap wraps the list in a new Single that emits the same list unchanged.
                parseActivitiesBuckets(activityDataResponse).flatMap { fitActivities: ArrayList<GFitActivity> ->
                    Single.create(SingleOnSubscribe<ArrayList<GFitActivity>> { emitter: SingleEmitter<ArrayList<GFitActivity>> ->
                        emitter.onSuccess(
                            fitActivities
                        )
                    })
                }
            } else {
                Single.create { emitter: SingleEmitter<ArrayList<GFitActivity>> ->
                    emitter.onError(
                        Exception("Google account is null")
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Single.create { emitter: SingleEmitter<ArrayList<GFitActivity>> ->
                emitter.onError(
                    Exception("Error fetching today activity data")
                )
            }
        }
    }
}
