/*
 * Reads step counts recorded on the device through the Fitness local recording client, groups them
 * into per-minute sessions and stores them through DatabaseController. fetchDeviceSteps drives a
 * sync: after a permission check it runs getStepsPerDay, which only logs. It then picks a start
 * day from personalization or the previous SyncInfo, and queries one-minute buckets window by
 * window via fetchData or fetchIntraDayData. Each response goes through treeMap, which turns runs
 * of non-empty minutes into DeviceSteps sessions, and all windows merge into one TreeMap. After
 * storage it records the synced range and returns it as UTC strings; subscribing and unsubscribing
 * are separate calls.
 */
package com.dravatro.aktivocore.controllers.devicesteps

import android.content.Context
import com.dravatro.aktivocore.controllers.DatabaseController
import com.dravatro.aktivocore.data.models.devicesteps.DeviceSteps
import com.dravatro.aktivocore.data.models.devicesteps.DeviceStepsSyncTime
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.sync.SyncInfo
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.managers.AktivoLoggerImpl
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import com.dravatro.aktivocore.wrappers.DeviceStepsPermissionsWrapper
import com.dravatro.aktivocore.wrappers.DeviceStepsPermissionsWrapperImpl
import com.dravatro.aktivocore.wrappers.LocalRecordingClientWrapper
import com.dravatro.aktivocore.wrappers.LocalRecordingClientWrapperImpl
import com.google.android.gms.fitness.data.LocalDataSet
import com.google.android.gms.fitness.data.LocalDataType
import com.google.android.gms.fitness.request.LocalDataReadRequest
import com.google.android.gms.fitness.result.LocalDataReadResponse
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.TreeMap
import java.util.concurrent.TimeUnit

private const val DAY_IN_HOURS = 24
private const val SEVEN_DAYS = 7L

internal class DeviceStepsController(
    private val deviceStepsPermissionsWrapper: DeviceStepsPermissionsWrapper,
    private val localRepository: LocalRepository,
    private val databaseController: DatabaseController,
    private val aktivoLogger: AktivoLogger,
    private val localRecordingClientWrapper: LocalRecordingClientWrapper
) {

    /**
     * Builds concrete implementations from a Context; it creates two separate LocalRepositoryImpl
     * instances, one for this controller and one inside the recording wrapper.
     */
    constructor(context: Context) : this(
        DeviceStepsPermissionsWrapperImpl(context),
        LocalRepositoryImpl(context),
        DatabaseController(DatabaseOperationsImpl(context)),
        AktivoLoggerImpl(context),
        LocalRecordingClientWrapperImpl(context, LocalRepositoryImpl(context))
    )

    /**
     * Without activity recognition permission it returns an Error and touches nothing. Any
     * exception later in the try, including one from the diagnostic getStepsPerDay pass, becomes a
     * DEVICE_STEPS_FETCH_ERROR through handleFetchStepsError.
     */
    suspend fun fetchDeviceSteps(syncInfo: SyncInfo): ResultData<DeviceStepsSyncTime> {
        if (!deviceStepsPermissionsWrapper.activityRecognitionPermissionGranted()) {
            aktivoLogger.logI(
                TAG,
                "Trying to fetchDeviceSteps, but activity recognition permission is not granted"
            )
            return ResultData.Error(
                ErrorData(
                    ErrorEnum.ACTIVITY_RECOGNITION_PERMISSION_ERROR,
                    Throwable("Activity recognition permission is not granted."),
                    "Activity recognition permission is not granted."
                )
            )
        }
        return try {
            getStepsPerDay()
            // A positive overrideMutationSyncDays forces a re-sync of that many past days plus
            // today, whatever the sync history; for example 3 gives a start at 00:00 three days
            // ago.
            val mutationSyncDays =
                getPersonalization().androidFilter.overrideMutationSyncDays
            // A sync counts as first only when no start time was ever stored.
            val isFirstSync = syncInfo.deviceStepsSyncStartTime == null
            //this will get today as reference time
            val endTime =
                LocalDateTime.now().atZone(
                    ZoneId.systemDefault()
                ).with(LocalTime.MAX)
            // The override wins first. Otherwise a first sync goes 7 days back. Any later sync
            // starts at midnight of the day of the last sync end, or of the last sync start if no
            // end is stored; the !! holds because a non-first sync implies a stored start.
            val startTime: ZonedDateTime = if (mutationSyncDays > 0) {
                endTime.minusDays(mutationSyncDays.toLong()).with(LocalTime.MIN)
            } else {
                if (isFirstSync) {
                    //Need to fetch step count for last 7 days only
                    endTime.minusDays(7).with(LocalTime.MIN)
                } else {
                    //Start time for sync will be the start of the last synced day
                    syncInfo.deviceStepsSyncEndTime?.atZone(
                        ZoneId.systemDefault()
                    )?.with(LocalTime.MIN) ?: syncInfo.deviceStepsSyncStartTime!!.atZone(
                        ZoneId.systemDefault()
                    ).with(LocalTime.MIN)
                }
            }
            // endTime sits at 23:59:59.999999999 and startTime at midnight, so the whole-day
            // difference equals the number of calendar days before today: a start of today gives
            // 0, seven days back gives 7.
            val diffBWStartAndEndDate =
                ChronoUnit.DAYS.between(startTime, endTime)
            val stepsMap = TreeMap<String, DeviceSteps>()
            // Zero means only today needs reading, one day of segments; otherwise fetchData covers
            // every day from startTime through today.
            if (diffBWStartAndEndDate == 0L) {
                fetchIntraDayData(startTime, stepsMap)
            } else {
                aktivoLogger.logI(
                    TAG,
                    "Fetching DeviceSteps data, daysBetween = $diffBWStartAndEndDate, startTime = $startTime, endTime = $endTime"
                )
                val firstDayEnd = startTime.with(LocalTime.MAX)
                fetchData(diffBWStartAndEndDate, startTime, firstDayEnd, stepsMap)
            }
            // Logging only; the map is not changed.
            logDayWiseRecordingData(stepsMap, startTime, endTime)
            // Nothing is inserted when no minute had data, but the sync range below is still
            // updated.
            if (stepsMap.isNotEmpty()) {
                val stepsList = stepsMap.entries.map {
                    it.value
                }.toList()
                // An insert failure returns at once, so the stored sync range is not advanced and
                // the same days are fetched again on the next call.
                databaseController.insertDeviceSteps(stepsList).let { result ->
                    if (result is ResultData.Error) {
                        return ResultData.Error(result.errorData)
                    }
                }
            }
            val startTimeUTC = startTime.toInstant()
            val endTimeUTC = endTime.toInstant()
            // The stored range and the returned range are the same two instants; the result of
            // this update is not checked.
            databaseController.updateDeviceStepsTime(startTimeUTC, endTimeUTC)
            ResultData.Success(
                DeviceStepsSyncTime(
                    userId = localRepository.getUserId(),
                    deviceStepsSyncStartTime = startTimeUTC.toString(),
                    deviceStepsSyncEndTime = endTimeUTC.toString(),
                )
            )
        } catch (e: Exception) {
            handleFetchStepsError(e)
        }
    }

    /**
     * Diagnostic only: reads the last seven days plus today and logs per-day totals and 8-hour
     * totals, with no effect on the database. It runs inside the sync's try, so any exception here
     * aborts fetchDeviceSteps.
     */
    private suspend fun getStepsPerDay() {
        val stringBuilder = StringBuilder()
        val currTime = LocalDateTime.now().atZone(ZoneId.systemDefault())
            .with(LocalTime.MAX)
        val startTime = currTime.minusDays(7).with(LocalTime.MIN)
        // Start is midnight seven days back and the end is today's last instant, so this evaluates
        // to 7.
        val daysBetween =
            ChronoUnit.DAYS.between(startTime, currTime)
        if (daysBetween == 0L) {
            val readRequestPerDay = LocalDataReadRequest.Builder()
                .aggregate(LocalDataType.TYPE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(
                    startTime.toEpochSecond() / TimeUnit.MINUTES.toSeconds(1),
                    currTime.toEpochSecond() / TimeUnit.MINUTES.toSeconds(1),
                    TimeUnit.MINUTES
                )
                .build()
            val responsePerDay =
                localRecordingClientWrapper.readDataSuspend(readRequestPerDay)
            if (responsePerDay.buckets.isEmpty()) {
                aktivoLogger.logI(
                    TAG,
                    "Querying for last 7 days per day data and response is empty"
                )
                return
            }
            stringBuilder.append("Raw data from recording API with per day query: ")
            for (bucket in responsePerDay.buckets) {
                for (dataSet in bucket.dataSets) {
                    totalStepCountPerDay(dataSet, stringBuilder)
                }
            }
            aktivoLogger.logI(TAG, stringBuilder.toString())
            return
        }
        stringBuilder.append("\nTotal StepCount using DayWise Query")
        var dayStart = startTime
        // Inclusive range 0..daysBetween: eight single-day requests, from the start day through
        // today.
        for (i in 0..daysBetween) {
            val dayEnd = dayStart.with(LocalTime.MAX)
            val readRequestPerDay = LocalDataReadRequest.Builder()
                .aggregate(LocalDataType.TYPE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(
                    dayStart.toEpochSecond() / TimeUnit.MINUTES.toSeconds(1),
                    dayEnd.toEpochSecond() / TimeUnit.MINUTES.toSeconds(1),
                    TimeUnit.MINUTES
                )
                .build()
            val responsePerDay =
                localRecordingClientWrapper.readDataSuspend(readRequestPerDay)
            for (bucket in responsePerDay.buckets) {
                for (dataSet in bucket.dataSets) {
                    totalStepCountPerDay(dataSet, stringBuilder)
                }
            }
            dayStart = dayStart.plusDays(1)
        }
        stringBuilder.append("\n Day wise query is completed and now query the per minute steps for a day")
        val stepList = ArrayList<Int>()
        // Second pass over 8-hour windows of one-minute buckets. The range 0..daysBetween*3+2
        // gives 24 windows when daysBetween is 7, which is 192 hours and covers the same eight
        // days.
        var windowEnd = startTime.plusHours(8)
        var windowStart = startTime
        for (i in 0..daysBetween * 3 + 2) {
            val readRequest: LocalDataReadRequest = LocalDataReadRequest.Builder()
                .aggregate(LocalDataType.TYPE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.MINUTES)
                .setTimeRange(
                    windowStart.toEpochSecond() / TimeUnit.MINUTES.toSeconds(1),
                    windowEnd.toEpochSecond() / TimeUnit.MINUTES.toSeconds(1),
                    TimeUnit.MINUTES
                )
                .build()
            val response: LocalDataReadResponse =
                localRecordingClientWrapper.readDataSuspend(readRequest)
            for (bucket in response.buckets) {
                for (dataSet in bucket.dataSets) {
                    if (dataSet.dataPoints.isNotEmpty()) {
                        for (dataPoint in dataSet.dataPoints) {
                            val value =
                                dataPoint.dataType.fields.firstOrNull {
                                    // Only the field named steps is read; a point without it
                                    // yields 0 and is dropped by the positive check below.
                                    it.name == "steps"
                                }?.let {
                                    dataPoint.getValue(it).asInt()
                                } ?: 0
                            if (value > 0) {
                                stepList.add(value)
                            }
                        }
                    }
                }
            }
            val totalStepCount: Int = stepList.sum()
            stringBuilder.append("\n total step count in per minute basis, for date startTime = $windowStart, endTime = $windowEnd, stepCount = $totalStepCount")
            // Cleared for each window so every logged total covers only its own 8 hours.
            stepList.clear()
            windowStart = windowEnd
            windowEnd = windowEnd.plusHours(8)
        }
        aktivoLogger.logI(TAG, stringBuilder.toString())
    }

    /**
     * Only a fixed message is logged; the exception itself travels in ErrorData.
     */
    private fun handleFetchStepsError(e: Exception): ResultData.Error {
        aktivoLogger.logI(TAG, "Error while fetching device steps")
        val errorData =
            ErrorData(
                ErrorEnum.DEVICE_STEPS_FETCH_ERROR,
                e,
                "Error in fetching device steps"
            )
        return ResultData.Error(errorData)
    }

    /**
     * Builds one log entry with the overall range and, for each session key in sorted order, its
     * per-minute values and their sum.
     */
    private fun logDayWiseRecordingData(
        deviceStepMap: TreeMap<String, DeviceSteps>,
        startTime: ZonedDateTime, endTime: ZonedDateTime
    ) {
        deviceStepMap.size
        startTime.toString()
        endTime.toString()
        var log = StringBuilder(
            "\nfetching recording data on dayWise" +
                    " - startTime = $startTime, endTime = $endTime, map.size = ${deviceStepMap.size}"
        )
        for (entry in deviceStepMap) {
            val startTime = entry.key
            val endTime = entry.value
            endTime.stepsList.toString()
            val stepsList = entry.value.stepsList
            val totalStepCountPerDay = entry.value.stepsList.sum()
            log.append(
                "\nrecording data on dayWise, startTime = $startTime, stepList = $stepsList, totalStepCount = $totalStepCountPerDay\n"
            )
        }
        aktivoLogger.logI(TAG, log.toString())
    }

    /**
     * Returns early without permission or when the repository already marks a subscription;
     * otherwise asks the wrapper to subscribe to step count deltas.
     */
    fun subscribeToStepsNewRecordingApi() {

        if (!deviceStepsPermissionsWrapper.activityRecognitionPermissionGranted()) {
            aktivoLogger.logI(
                TAG,
                "Cannot subscribe to device steps as activity recognition permission is not granted"
            )
            return
        }

        if (localRepository.isSubscribedToDeviceSteps()) {
            aktivoLogger.logI(TAG, "Already subscribed to device steps!")
            return
        }

        localRecordingClientWrapper.subscribe(LocalDataType.TYPE_STEP_COUNT_DELTA)
    }

    /**
     * Unsubscribes with no permission or subscription-flag check.
     */
    fun unSubscribeToStepsNewRecordingApi() {
        localRecordingClientWrapper.unsubscribe(LocalDataType.TYPE_STEP_COUNT_DELTA)
    }

    /**
     * Walks contiguous windows of daySegment hours from startTime, one minute-bucketed read per
     * window, merging each window's sessions into stepsMap; firstDayEnd is not read here.
     */
    private suspend fun fetchData(
        daysBetween: Long,
        startTime: ZonedDateTime,
        firstDayEnd: ZonedDateTime,
        stepsMap: TreeMap<String, DeviceSteps>,
    ) {
        var windowStart: ZonedDateTime
        var windowEnd: ZonedDateTime
        var dayFactor = 1L
        val segment =
            getPersonalization().androidFilter.deviceStepConfigs.daySegment
        val segmentsInDay = (24 / segment).toInt()
        dayFactor *= segmentsInDay
        windowStart = startTime
        windowEnd = startTime.plusHours(segment.toLong())
        // The window count is daysBetween days of segments plus one more day for today. With a
        // 6-hour segment (4 per day) and daysBetween 7, that is 7*4+4 = 32 windows, or 192 hours,
        // ending at the end of today.
        for (i in 0 until daysBetween * dayFactor + segmentsInDay) {
            val request = getReadRequest(
                windowStart, windowEnd
            )
            val response = localRecordingClientWrapper.readDataSuspend(request)
            // Each window begins where the previous one ended. A run of steps crossing a window
            // boundary therefore becomes two sessions with different start times.
            windowStart = windowEnd
            val timeStepMap = treeMap(response)
            stepsMap.putAll(timeStepMap)
            windowEnd = windowEnd.plusHours(segment.toLong())
        }
    }

    /**
     * Same windowing as fetchData but for a single day: segmentsInDay windows from startTime, for
     * example four 6-hour windows covering today.
     */
    private suspend fun fetchIntraDayData(
        startTime: ZonedDateTime,
        stepsMap: TreeMap<String, DeviceSteps>
    ) {
        var windowStart = startTime
        val segment =
            getPersonalization().androidFilter.deviceStepConfigs.daySegment
        val segmentsInDay = (24 / segment).toInt()
        var windowEnd: ZonedDateTime
        for (i in 0 until segmentsInDay) {
            windowEnd = windowStart.plusHours(segment.toLong())
            val request = getReadRequest(
                windowStart, windowEnd
            )
            val response = localRecordingClientWrapper.readDataSuspend(request)
            val timeStepMap = treeMap(response)
            stepsMap.putAll(timeStepMap)
            windowStart = windowEnd
        }
    }

    /**
     * Epoch seconds are turned into whole epoch minutes by integer division, so any seconds in the
     * window bounds are truncated.
     */
    private fun getReadRequest(
        windowStart: ZonedDateTime, windowEnd: ZonedDateTime
    ): LocalDataReadRequest {
        return LocalDataReadRequest.Builder()
            .aggregate(LocalDataType.TYPE_STEP_COUNT_DELTA)
            .bucketByTime(
                1, TimeUnit.MINUTES
            )
            .setTimeRange(
                windowStart.toEpochSecond() / TimeUnit.MINUTES.toSeconds(1),
                windowEnd.toEpochSecond() / TimeUnit.MINUTES.toSeconds(1),
                TimeUnit.MINUTES
            )
            .build()
    }

    /**
     * Consecutive buckets whose data sets hold points collect into one list of per-minute values,
     * and the first data set with no points closes the current session. A session's time is the
     * UTC string of its first point's start, and its date is that string's first ten characters. A
     * null or bucketless response yields an empty map.
     */
    private fun treeMap(response: LocalDataReadResponse?): TreeMap<String, DeviceSteps> {
        val deviceStepsMap = TreeMap<String, DeviceSteps>()
        val stepList = ArrayList<Int>()
        if (response != null && response.buckets.isNotEmpty()) {
            var startDate = ""
            var sessionStartTime: String? = null
            for (bucket in response.buckets) {
                bucket.dataSets.size
                for (dataSet in bucket.dataSets) {
                    dataSet.dataPoints.size
                    if (dataSet.dataPoints.isNotEmpty()) {
                        dataSet.dataPoints.size
                        for (dataPoint in dataSet.dataPoints) {
                            val value = dataPoint.dataType.fields.firstOrNull {
                                it.name == "steps"
                            }?.let {
                                dataPoint.getValue(it).asInt()
                            } ?: 0
                            val result = dataPoint.getStartTime(
                                TimeUnit.MILLISECONDS,
                            )
                            if (sessionStartTime == null) {
                                sessionStartTime = DateTimeUtilities
                                    .convertTimestampToUTC(result)
                                startDate = sessionStartTime.substring(0..9)
                            }
                            // Unlike getStepsPerDay, zero or missing step values are still
                            // appended, as 0.
                            stepList.add(value)
                        }
                    } else if (stepList.isNotEmpty()) {
                        addSessionToMap(
                            deviceStepsMap,
                            sessionStartTime,
                            startDate,
                            stepList
                        )
                        stepList.clear()
                        // Clearing the start time makes the next non-empty minute open a new
                        // session.
                        sessionStartTime = null
                    }
                }
            }
            // A session still open at the end of the response is stored here.
            if (stepList.isNotEmpty()) {
                addSessionToMap(deviceStepsMap, sessionStartTime, startDate, stepList)
            }
        }
        return deviceStepsMap
    }

    /**
     * The list is copied because the caller clears and reuses it. The key appends the current map
     * size to the start time, so sessions from the same response never overwrite one another.
     */
    private fun addSessionToMap(
        deviceStepsMap: TreeMap<String, DeviceSteps>,
        sessionStartTime: String?,
        startDate: String,
        stepList: ArrayList<Int>
    ) {
        if (sessionStartTime != null) {
            deviceStepsMap[sessionStartTime + deviceStepsMap.size] = DeviceSteps(
                sessionStartTime,
                startDate,
                localRepository.getUserId(),
                localRepository.getDeviceId(),
                ArrayList(stepList)
            )
            val totalStepCount = stepList.size
        }
    }

    /**
     * Parses the stored personalization JSON on every call; an empty stored string gives a default
     * Personalizations, whose values then set the override days and segment length.
     */
    private fun getPersonalization(): Personalizations {
        return if (localRepository.getPersonalizations().isNotEmpty()) {
            GsonFactory.getGson().fromJson(
                localRepository.getPersonalizations(),
                Personalizations::class.java
            )
        } else {
            Personalizations()
        }
    }

    /**
     * Appends one log line per non-empty data set, using only its first point: start and end as
     * ISO text and the value of its first field.
     */
    private fun totalStepCountPerDay(dataSet: LocalDataSet, stringBuilder: java.lang.StringBuilder) {
        if (dataSet.dataPoints.isNotEmpty()) {
            val startTimeStr = dataSet.dataPoints.firstOrNull()?.getStartTime(
                TimeUnit.MILLISECONDS
            )?.let { DateTimeUtilities.formatTimestampToISO(it) }
            val endTimeStr = dataSet.dataPoints.firstOrNull()?.getEndTime(
                TimeUnit.MILLISECONDS
            )?.let {
                DateTimeUtilities.formatTimestampToISO(it)
            }.toString()
            val totalStepCount = dataSet.dataPoints.firstOrNull()?.let {
                it.getValue(it.dataType.fields.firstOrNull()).asInt()
            }
            stringBuilder.append(
                "\n" +
                        "startTime = $startTimeStr, endTime = $endTimeStr, StepCount = $totalStepCount"
            )
        }
    }

    companion object {
        const val TAG: String = "DeviceStepsController"
    }
}
