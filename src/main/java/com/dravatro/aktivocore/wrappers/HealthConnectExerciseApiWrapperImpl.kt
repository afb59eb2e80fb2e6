/*
 * Reads exercise sessions from Health Connect for a time range and turns each into a
 * HealthConnectRawExerciseSession, either plain or enriched with per-session metrics. Both public
 * methods run on the IO dispatcher, check availability and permissions through the inherited
 * wrapper, check that the range is in order, then read ExerciseSessionRecord entries through the
 * shared healthConnectClient. The metrics variant then, for each session, aggregates totals, heart
 * rate and power over that session's window and data origin. It also reads raw speed and cadence
 * samples to compute their max, min and average. Exceptions are logged with the user and device
 * ids and returned as an unknown-error ResultData.Error instead of being thrown.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.CyclingPedalingCadenceRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ElevationGainedRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.FloorsClimbedRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.PowerRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.WheelchairPushesRecord
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectRawExerciseSession
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import com.dravatro.aktivocore.utils.extensions.toJson
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds on HealthConnectApiWrapper, which supplies healthConnectClient and the availability,
 * permission, recording-method and device-type helpers called below.
 */
internal class HealthConnectExerciseApiWrapperImpl(
    context: Context,
    private val localRepository: LocalRepository,
    private val aktivoLogger: AktivoLogger
) : HealthConnectApiWrapper(context),
    HealthConnectExerciseApiWrapper {

    companion object {
        /**
         * Log tag passed to every aktivoLogger call in this class, so all of its lines group under
         * one name.
         */
        private const val TAG = "HealthConnectExerciseApiWrapperImpl"
    }

    /**
     * Read once when the wrapper is constructed, so every log line carries the ids the repository
     * held at that moment, even if they change later.
     */
    private val userId = localRepository.getUserId()
    private val deviceId = localRepository.getDeviceId()

    /**
     * Generic single-call reader. The reified type parameter lets T::class name the record type at
     * the call site, e.g. readData<SpeedRecord>(filter). The default empty origin set is passed
     * straight into the request.
     */
    private suspend inline fun <reified T : Record> readData(
        timeRangeFilter: TimeRangeFilter,
        dataOriginFilter: Set<DataOrigin> = setOf()
    ): List<T> {
        val request = ReadRecordsRequest(
            recordType = T::class,
            dataOriginFilter = dataOriginFilter,
            timeRangeFilter = timeRangeFilter
        )
        // The records of the response are returned as they are, with no mapping or deduplication.
        return healthConnectClient.readRecords(request).records
    }

    /**
     * Returns sessions without metrics. When Health Connect is unavailable or exercise permissions
     * are missing, this reports success with an empty list, the same shape as a range with no
     * sessions. Only a start later than the end, or a thrown exception, yields an Error.
     */
    override suspend fun readExerciseSessionsByTimeRange(
        startTime: Instant,
        endTime: Instant
    ): ResultData<List<HealthConnectRawExerciseSession>> = withContext(Dispatchers.IO) {
        // The try expression is the value of the withContext block. The early return@withContext
        // statements inside it leave the whole block with their own result, skipping the read.
        return@withContext try {
            // Check availability
            if (!checkAvailability()) {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Health connect not available.")
                return@withContext ResultData.Success(emptyList())
            }

            if (!exercisePermissionsGranted()) {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Required permissions not granted.")
                return@withContext ResultData.Success(emptyList())
            }

            // Check to see if dates are valid
            if (startTime.isAfter(endTime)) {
                // Equal start and end times pass this check because isAfter is false for equal
                // instants. Only a start strictly later than the end reaches this branch, e.g. a
                // range from 10:00 to 09:00.
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - End time must be after start time.")
                return@withContext ResultData.Error(
                    ErrorData(
                        errorEnum = ErrorEnum.HEALTH_CONNECT_INVALID_DATE_ERROR,
                        throwable = Throwable("End time must be after start time."),
                        message = "End time must be after start time."
                    )
                )
            }

            aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Fetching Exercise Sessions between $startTime and $endTime.")

            // The same start and end instants feed both the log line above and this filter, so the
            // logged range is exactly the one queried.
            val timeRangeFilter = TimeRangeFilter.between(startTime, endTime)
            val request = ReadRecordsRequest(
                recordType = ExerciseSessionRecord::class, timeRangeFilter = timeRangeFilter
            )

            val response = healthConnectClient.readRecords(request)

            // Each session maps one-to-one to a raw session. A missing title, an exercise type
            // code absent from the library's map, and a missing device model or manufacturer all
            // become empty strings. A missing device passes type code 0 to getDeviceTypeString.
            // Timestamps and zone offsets are kept as their toString forms. refDate is the start
            // instant passed through DateTimeUtilities.toLocalDateTimeString.
            val data = response.records.map { session ->
                HealthConnectRawExerciseSession(
                    refDate = DateTimeUtilities.toLocalDateTimeString(session.startTime),
                    startTime = session.startTime.toString(),
                    endTime = session.endTime.toString(),
                    recordId = session.metadata.id,
                    title = session.title ?: "",
                    exerciseType = ExerciseSessionRecord.EXERCISE_TYPE_INT_TO_STRING_MAP[session.exerciseType]
                        ?: "",
                    lastModifiedTime = session.metadata.lastModifiedTime.toString(),
                    dataOrigin = session.metadata.dataOrigin.packageName,
                    recordingMethod = getRecordingMethodString(session.metadata.recordingMethod),
                    startZoneOffset = session.startZoneOffset.toString(),
                    endZoneOffset = session.endZoneOffset.toString(),
                    device = com.dravatro.aktivocore.data.models.sync.Device(
                        model = session.metadata.device?.model ?: "",
                        manufacturer = session.metadata.device?.manufacturer ?: "",
                        type = getDeviceTypeString(session.metadata.device?.type ?: 0)
                    )
                )
            }

            // Logs only the count of mapped sessions, not their contents.
            aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Exercise Sessions Size:\n ${data.size}")
            return@withContext ResultData.Success(data)

        } catch (e: Exception) {
            // The log gets the exception's text. The exception itself travels as the throwable of
            // the returned error, so callers can still inspect it.
            aktivoLogger.logE(TAG, listOf("userId: $userId deviceId: $deviceId - Something went wrong when fetching Exercise Sessions", "$e"))
            ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR, throwable = e,
                    message = "Something went wrong when fetching Exercise Session Record."
                )
            )
        }
    }

    /**
     * Same range read as the plain method, with each session enriched by metrics. Unlike the plain
     * read, unavailability and missing permissions come back as errors rather than empty
     * successes. The permission gate here is activityTrackingPermissionsGranted, not
     * exercisePermissionsGranted.
     */
    override suspend fun readExerciseSessionsWithMetricsByTimeRange(
        startTime: Instant,
        endTime: Instant
    ): ResultData<List<HealthConnectRawExerciseSession>> = withContext(Dispatchers.IO) {
        return@withContext try {
            // Check availability
            if (!checkAvailability()) {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Health connect not available.")
                return@withContext ResultData.Error(
                    ErrorData(
                        errorEnum = ErrorEnum.HEALTH_CONNECT_NOT_AVAILABLE_ERROR,
                        throwable = Throwable("Health Connect is not available. Please make sure the Health Connect app is installed and note that it is not supported on work profile."),
                        message = "Health Connect is not available. Please make sure the Health Connect app is installed and note that it is not supported on work profile."
                    )
                )
            }

            if (!activityTrackingPermissionsGranted()) {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Required permissions not granted.")
                // A permission failure reuses the not-available error enum, so only the message
                // tells it apart from the availability failure above.
                return@withContext ResultData.Error(
                    ErrorData(
                        errorEnum = ErrorEnum.HEALTH_CONNECT_NOT_AVAILABLE_ERROR,
                        throwable = Throwable("Required permissions not granted."),
                        message = "Required permissions not granted."
                    )
                )
            }

            // Check to see if dates are valid
            if (startTime.isAfter(endTime)) {
                // Same ordering rule as the plain read: equal instants pass, and only a start
                // strictly after the end is rejected.
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - End time must be after start time.")
                return@withContext ResultData.Error(
                    ErrorData(
                        errorEnum = ErrorEnum.HEALTH_CONNECT_INVALID_DATE_ERROR,
                        throwable = Throwable("End time must be after start time."),
                        message = "End time must be after start time."
                    )
                )
            }

            aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Fetching Exercise Sessions between $startTime and $endTime.")

            val sessionRecordsRequest =
                ReadRecordsRequest(ExerciseSessionRecord::class, timeRangeFilter = TimeRangeFilter.between(startTime = startTime, endTime = endTime))
            // This is the only read of session records. Every metric below is scoped to one of the
            // sessions it returns.
            val sessionRecordsResponse = healthConnectClient.readRecords(sessionRecordsRequest)
            // For each session the map issues one aggregate call and two read calls, run one after
            // another. The whole method therefore makes 1 + 3N Health Connect calls for N
            // sessions; for example, 5 sessions cost 16 calls.
            val data = sessionRecordsResponse.records.map { session ->
                val metricsRequest = AggregateRequest(
                    metrics = listOf(
                        ExerciseSessionRecord.EXERCISE_DURATION_TOTAL, ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL,
                        DistanceRecord.DISTANCE_TOTAL, ElevationGainedRecord.ELEVATION_GAINED_TOTAL, HeartRateRecord.BPM_AVG, HeartRateRecord.BPM_MAX,
                        HeartRateRecord.BPM_MIN, TotalCaloriesBurnedRecord.ENERGY_TOTAL,
                        StepsRecord.COUNT_TOTAL, FloorsClimbedRecord.FLOORS_CLIMBED_TOTAL, PowerRecord.POWER_AVG, PowerRecord.POWER_MAX,
                        PowerRecord.POWER_MIN, WheelchairPushesRecord.COUNT_TOTAL
                    ).toSet(),
                    timeRangeFilter = TimeRangeFilter.between(startTime = session.startTime, endTime = session.endTime),
                    dataOriginFilter = setOf(session.metadata.dataOrigin)
                )

                // The aggregate is limited to the session's own start and end and to the app that
                // wrote the session, so data from other apps in the same window is not counted. A
                // metric with no underlying data reads back as null, which the let blocks below
                // use to skip it.
                val metricsResult = healthConnectClient.aggregate(metricsRequest)

                // Cadence and speed records are read raw, with the same window and origin, because
                // their max, min and average are computed here from individual samples.
                val cyclingPedalingCadenceRecordsResponse = healthConnectClient
                    .readRecords(
                        ReadRecordsRequest(
                            CyclingPedalingCadenceRecord::class,
                            dataOriginFilter = setOf(session.metadata.dataOrigin),
                            timeRangeFilter = TimeRangeFilter.between(startTime = session.startTime, endTime = session.endTime)
                        )
                    )
                    .records
                val speedRecordsResponse = healthConnectClient.readRecords(
                    ReadRecordsRequest(
                        SpeedRecord::class,
                        dataOriginFilter = setOf(session.metadata.dataOrigin),
                        timeRangeFilter = TimeRangeFilter.between(startTime = session.startTime, endTime = session.endTime)
                    )
                )

                // Duration.seconds keeps only whole seconds, so 1805.7 s becomes 1805. A session
                // with no duration aggregate reports 0.
                val totalDurationInSeconds = metricsResult[ExerciseSessionRecord.EXERCISE_DURATION_TOTAL]?.seconds ?: 0L

                // Metrics are added in a fixed order: the aggregate-based ones, then speed, then
                // cadence. Each has a string value and either a unit or a null unit for plain
                // counts.
                val metrics: MutableList<HealthConnectRawExerciseSession.Metric> = mutableListOf()

                // Only metrics with an aggregated value are reported
                metricsResult[ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL]?.let {
                    // Energy is converted with inKilocalories before being turned into a string,
                    // so the value matches the kcal unit.
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "totalActiveCaloriesBurned",
                            value = it.inKilocalories.toString(),
                            unit = "kcal"
                        )
                    )
                }

                // Distance and, below, elevation are both converted with inMeters, so the two
                // share the m unit.
                metricsResult[DistanceRecord.DISTANCE_TOTAL]?.let {
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "totalDistance",
                            value = it.inMeters.toString(),
                            unit = "m"
                        )
                    )
                }

                metricsResult[ElevationGainedRecord.ELEVATION_GAINED_TOTAL]?.let {
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "totalElevationGained",
                            value = it.inMeters.toString(),
                            unit = "m"
                        )
                    )
                }

                // Heart-rate aggregates are plain beats-per-minute numbers. The value is written
                // with toString directly, with no unit conversion.
                metricsResult[HeartRateRecord.BPM_AVG]?.let {
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "heartRateAvg",
                            value = it.toString(),
                            unit = "bpm"
                        )
                    )
                }

                metricsResult[HeartRateRecord.BPM_MAX]?.let {
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "heartRateMax",
                            value = it.toString(),
                            unit = "bpm"
                        )
                    )
                }

                metricsResult[HeartRateRecord.BPM_MIN]?.let {
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "heartRateMin",
                            value = it.toString(),
                            unit = "bpm"
                        )
                    )
                }

                // Total energy includes more than the active calories above and is likewise
                // reported in kilocalories. Both may appear for the same session.
                metricsResult[TotalCaloriesBurnedRecord.ENERGY_TOTAL]?.let {
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "totalCaloriesBurned",
                            value = it.inKilocalories.toString(),
                            unit = "kcal"
                        )
                    )
                }

                // The step total is a whole count. The null unit marks it as unitless, the same as
                // floors and wheelchair pushes.
                metricsResult[StepsRecord.COUNT_TOTAL]?.let {
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "totalStepsCount",
                            value = it.toString(),
                            unit = null
                        )
                    )
                }

                metricsResult[FloorsClimbedRecord.FLOORS_CLIMBED_TOTAL]?.let {
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "totalFloorsClimbedCount",
                            value = it.toString(),
                            unit = null
                        )
                    )
                }

                // Power aggregates are converted with inWatts, so avg, max and min all share the w
                // unit.
                metricsResult[PowerRecord.POWER_AVG]?.let {
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "powerAvg",
                            value = it.inWatts.toString(),
                            unit = "w"
                        )
                    )
                }

                metricsResult[PowerRecord.POWER_MAX]?.let {
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "powerMax",
                            value = it.inWatts.toString(),
                            unit = "w"
                        )
                    )
                }

                metricsResult[PowerRecord.POWER_MIN]?.let {
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "powerMin",
                            value = it.inWatts.toString(),
                            unit = "w"
                        )
                    )
                }

                // The last aggregate-based metric. Anything added after this comes from raw
                // samples rather than from the aggregate result.
                metricsResult[WheelchairPushesRecord.COUNT_TOTAL]?.let {
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "wheelchairPushesCount",
                            value = it.toString(),
                            unit = null
                        )
                    )
                }

                // Samples from all speed records in the session are flattened. distinctBy then
                // keeps only the first sample seen for each timestamp, so overlapping records do
                // not count one instant twice. For example, samples at t1 3.0, t2 5.0 and t1 again
                // 4.0 reduce to 3.0 and 5.0, giving max 5.0, min 3.0 and avg 4.0 m/s.
                val speedSamples = speedRecordsResponse.records.flatMap { it.samples }
                val uniqueSpeedSamples = speedSamples.distinctBy { it.time }
                val speedList = uniqueSpeedSamples.map { it.speed.inMetersPerSecond }

                // Speed metrics are added only when at least one speed sample came back. All three
                // come from the deduplicated samples.
                if (speedList.isNotEmpty()) {
                    // max and min throw on an empty list, and the isNotEmpty check above rules
                    // that case out.
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "maxSpeed", value = speedList.max().toString(), unit = "m/s"
                        )
                    )
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "minSpeed", value = speedList.min().toString(), unit = "m/s"
                        )
                    )
                    // The average is a plain mean over the deduplicated samples, not weighted by
                    // time. A sample followed by a long gap counts the same as one followed by a
                    // short gap.
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "avgSpeed", value = speedList.average().toString(), unit = "m/s"
                        )
                    )
                }

                // Cadence samples go through the same flatten and per-timestamp deduplication as
                // speed, keeping the first revolutions-per-minute value for each instant.
                val cyclingPedalingCadenceSamples = cyclingPedalingCadenceRecordsResponse.flatMap { it.samples }
                val uniqueCyclingPedalingCadenceSamples = cyclingPedalingCadenceSamples.distinctBy { it.time }
                val cyclingPedalingCadenceList = uniqueCyclingPedalingCadenceSamples.map { it.revolutionsPerMinute }
                if (cyclingPedalingCadenceRecordsResponse.isNotEmpty()) {
                    // The extremes use maxOrNull and minOrNull, and the value stored is their
                    // toString form.
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "maxCyclingPedalingCadence",
                            value = cyclingPedalingCadenceList.maxOrNull().toString(),
                            unit = "rpm"
                        )
                    )
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "minCyclingPedalingCadence",
                            value = cyclingPedalingCadenceList.minOrNull().toString(),
                            unit = "rpm"
                        )
                    )
                    // The mean is computed the same way as the speed average: an unweighted mean
                    // over the deduplicated samples.
                    metrics.add(
                        HealthConnectRawExerciseSession.Metric(
                            name = "avgCyclingPedalingCadence",
                            value = cyclingPedalingCadenceList.average().toString(),
                            unit = "rpm"
                        )
                    )
                }

                // Repeats the plain read's field mapping, then adds isManual, activeTimeInSeconds,
                // the metric list, and dataAnnotation, which holds the whole session record passed
                // through toJson.
                HealthConnectRawExerciseSession(
                    refDate = DateTimeUtilities.toLocalDateTimeString(session.startTime),
                    startTime = session.startTime.toString(),
                    endTime = session.endTime.toString(),
                    recordId = session.metadata.id,
                    title = session.title ?: "",
                    exerciseType = ExerciseSessionRecord.EXERCISE_TYPE_INT_TO_STRING_MAP[session.exerciseType]
                        ?: "",
                    lastModifiedTime = session.metadata.lastModifiedTime.toString(),
                    dataOrigin = session.metadata.dataOrigin.packageName,
                    recordingMethod = getRecordingMethodString(session.metadata.recordingMethod),
                    startZoneOffset = session.startZoneOffset.toString(),
                    endZoneOffset = session.endZoneOffset.toString(),
                    device = com.dravatro.aktivocore.data.models.sync.Device(
                        model = session.metadata.device?.model ?: "",
                        manufacturer = session.metadata.device?.manufacturer ?: "",
                        type = getDeviceTypeString(session.metadata.device?.type ?: 0)
                    ),
                    isManual = when (session.metadata.recordingMethod) {
                        // Manual entry maps to true. An unknown recording method maps to null
                        // rather than false, so it is not reported as automatic. Every other
                        // method maps to false.
                        Metadata.RECORDING_METHOD_MANUAL_ENTRY -> true
                        Metadata.RECORDING_METHOD_UNKNOWN -> null
                        else -> {
                            false
                        }
                    },
                    activeTimeInSeconds = totalDurationInSeconds,
                    metrics = metrics,
                    dataAnnotation = session.toJson(),
                )
            }

            // As in the plain read, only the number of enriched sessions is logged.
            aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Exercise Sessions Size:\n ${data.size}")
            return@withContext ResultData.Success(data)

        } catch (e: Exception) {
            // This also catches failures in any single session's aggregate or sample reads. One
            // failing session therefore discards the results for every session in the range.
            aktivoLogger.logE(TAG, listOf("userId: $userId deviceId: $deviceId - Something went wrong when fetching Exercise Sessions", "$e"))
            ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR, throwable = e,
                    message = "Something went wrong when fetching Exercise Session Record."
                )
            )
        }
    }
}
