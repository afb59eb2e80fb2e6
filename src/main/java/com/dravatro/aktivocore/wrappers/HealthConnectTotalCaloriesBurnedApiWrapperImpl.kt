/*
 * Reads Total Calories Burned data from Health Connect and turns it into one result per day
 * window, each carrying the window's combined kilocalories plus per-source details. The single
 * method first checks availability and permissions, then makes one day-sliced aggregate call over
 * all sources. It pages through the raw records to find which sources are present and makes one
 * more day-sliced aggregate call per source. Combined windows are then matched to per-source
 * windows by identical start and end instants, and one raw record per source supplies its package
 * name, recording method, device and zone offsets. Exceptions raised inside this work are caught
 * and returned as an Error result.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedTotalCaloriesBurned
import com.dravatro.aktivocore.data.models.sync.Device
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * HealthConnectTotalCaloriesBurnedApiWrapperImpl - Implementation of Health Connect Total Calories Burned API wrapper.
 *
 * This implementation provides methods to read aggregated Total Calories Burned data from Health Connect,
 * including metadata about calories burned and data source information.
 */
internal class HealthConnectTotalCaloriesBurnedApiWrapperImpl(context: Context, private val localRepository: LocalRepository, private val aktivoLogger: AktivoLogger) : HealthConnectApiWrapper(context), HealthConnectTotalCaloriesBurnedApiWrapper {
    /**
     * Both ids are read once, when the object is built, so later changes in the repository are not
     * seen here; in this class they only prefix log lines.
     */
    private val userId = localRepository.getUserId()
    private val deviceId = localRepository.getDeviceId()

    /**
     * Reads aggregated Total Calories Burned data from Health Connect for the specified time range.
     * This includes the total energy burned per day and metadata about the recording
     * (data source, recording method, device, zone offsets, etc.).
     *
     * @param startTime The start of the time range to fetch data from.
     * @param endTime The end of the time range to fetch data to.
     * @return Result containing a list of HealthConnectAggregatedTotalCaloriesBurned on success
     *        (empty if Health Connect is unavailable or permissions are missing),
     *        or an Error if the operation fails.
     */
    override suspend fun readAggregatedCaloriesBurnedByTimeRange(startTime: Instant, endTime: Instant): ResultData<List<HealthConnectAggregatedTotalCaloriesBurned>> =
        withContext(Dispatchers.IO) {
            // Any exception from the checks, the client calls or the mapping below falls through
            // to the catch, which returns HEALTH_CONNECT_UNKNOWN_ERROR.
            try {
                // Unavailability and missing permissions are not errors: callers get Success with
                // an empty list, the same as a range with no data, and only the log tells the
                // cases apart.
                if (!checkAvailability()) {
                    aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Health connect not available.")
                    return@withContext ResultData.Success(emptyList())
                }
                if (!totalCaloriesBurnedPermissionsGranted()) {
                    aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Required permissions not granted.")
                    return@withContext ResultData.Success(emptyList())
                }

                // Check if start time is before end time
                if (startTime.isAfter(endTime)) {
                    // Only a start strictly after the end is rejected, because isAfter is false
                    // for equal instants, so a zero-length range still goes on to the queries.
                    aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - End time must be after start time.")
                    return@withContext ResultData.Error(
                        ErrorData(
                            ErrorEnum.HEALTH_CONNECT_INVALID_DATE_ERROR,
                            Throwable("End time must be after start time."),
                            "End time must be after start time."
                        )
                    )
                }

                // Log the requested time range
                aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Fetching Total Calories Burned between $startTime and $endTime.")

                // Create aggregate metrics for calories burned
                val totalCaloriesBurnedMetric = setOf(
                    TotalCaloriesBurnedRecord.ENERGY_TOTAL
                )

                // Create time range filter
                val range = TimeRangeFilter.between(startTime, endTime)
                // Slices are exactly 24 hours long as a Duration, not calendar days.
                val timeRangeDuration = Duration.ofDays(1)

                // Aggregate calories burned per day for the whole time range
                val aggregatedData = healthConnectClient.aggregateGroupByDuration(
                    AggregateGroupByDurationRequest(
                        metrics = totalCaloriesBurnedMetric,
                        timeRangeFilter = range,
                        timeRangeSlicer = timeRangeDuration
                    )
                ).filter { durationRecord ->
                    (durationRecord.result.get(TotalCaloriesBurnedRecord.ENERGY_TOTAL)?.inKilocalories
                        ?: 0.0) > 0.0
                }

                // Read raw records from every page and keep one per data origin
                val allTotalCaloriesBurnedRecords = mutableListOf<TotalCaloriesBurnedRecord>()
                // A null token asks for the first page, and the loop repeats with each returned
                // token until a response carries none, so every record in the range is held in
                // memory before filtering.
                var pageToken: String? = null
                do {
                    val response = healthConnectClient.readRecords(
                        ReadRecordsRequest(
                            recordType = TotalCaloriesBurnedRecord::class,
                            timeRangeFilter = range,
                            pageToken = pageToken
                        )
                    )
                    allTotalCaloriesBurnedRecords.addAll(response.records)
                    pageToken = response.pageToken
                } while (pageToken != null)
                // Records with no positive energy are dropped first, then distinctBy keeps the
                // first remaining record for each origin; that one record's metadata later
                // describes its source on every day.
                val nonAggregatedTotalCaloriesBurned = allTotalCaloriesBurnedRecords
                    .filter { record -> record.energy.inKilocalories > 0.0 }
                    .distinctBy { record -> record.metadata.dataOrigin }

                val nonAggregatedTotalCaloriesBurnedDurationList =
                    mutableListOf<Pair<TotalCaloriesBurnedRecord, AggregationResultGroupedByDuration>>()

                // Each loop item is a TotalCaloriesBurnedRecord whose origin narrows this second
                // aggregate, which reuses the same metric, range and slicer so its windows line up
                // with the combined ones.
                for (dataOrigin in nonAggregatedTotalCaloriesBurned) {
                    healthConnectClient.aggregateGroupByDuration(
                        AggregateGroupByDurationRequest(
                            metrics = totalCaloriesBurnedMetric,
                            timeRangeFilter = range,
                            timeRangeSlicer = timeRangeDuration,
                            dataOriginFilter = setOf(dataOrigin.metadata.dataOrigin)
                        )
                    ).filter {
                        (it.result[TotalCaloriesBurnedRecord.ENERGY_TOTAL]?.inKilocalories
                            ?: 0.0) > 0.0
                    }.forEach {
                        // Pairs the source's representative record with one of its non-empty
                        // windows; for example, source A with energy on days 1 and 3 and source B
                        // on day 1 gives (A,d1), (A,d3), (B,d1).
                        nonAggregatedTotalCaloriesBurnedDurationList.add(dataOrigin to it)
                    }
                }
                // Build one result per daily window with the per-origin details
                val caloriesBurnedData = aggregatedData.mapNotNull { durationRecord ->
                    val caloriesKcals = durationRecord.result[TotalCaloriesBurnedRecord.ENERGY_TOTAL]?.inKilocalories ?: 0.0

                    // Windows match by exact start and end instants, which holds because both
                    // aggregate calls share range and slicer; in the example, day 1 yields the A
                    // and B pairs and day 3 only the A pair.
                    val recordsForWindow = nonAggregatedTotalCaloriesBurnedDurationList.filter {
                        it.second.startTime == durationRecord.startTime && it.second.endTime == durationRecord.endTime
                    }

                    // All the lists below are mapped from recordsForWindow in the same order, so
                    // index i in dataOrigins, recordingMethods, devices, zone offsets and values
                    // refers to the same source.
                    val dataSources = recordsForWindow.map { it.first.metadata.dataOrigin.packageName }

                    val recordingMethods = recordsForWindow.map {
                        getRecordingMethodString(it.first.metadata.recordingMethod)
                    }

                    val devices = recordsForWindow.map {
                        // Device metadata may be absent; missing model and manufacturer become
                        // empty strings, and the type falls back to 0 before conversion.
                        val device = it.first.metadata.device
                        Device(
                            model = device?.model ?: "",
                            manufacturer = device?.manufacturer ?: "",
                            type = getDeviceTypeString(device?.type ?: 0)
                        )
                    }

                    // Offsets come from the representative raw record, not from the window, so a
                    // source reports the same offsets on every day it appears.
                    val timezones = recordsForWindow.map { it.first.startZoneOffset.toString() }
                    val endTimezone = recordsForWindow.map { it.first.endZoneOffset.toString() }

                    // Per-source kilocalories for this window, for example [300.0, 200.0] for A
                    // and B, while value keeps the figure from the combined aggregate.
                    val aggregatedBurned = recordsForWindow.map {
                        it.second.result[TotalCaloriesBurnedRecord.ENERGY_TOTAL]?.inKilocalories ?: 0.0
                    }

                    // Keeps pairs whose per-source result names the same first origin package as
                    // the combined result; if both origin lists are empty, the two nulls compare
                    // equal and the pair is kept.
                    val matchingRecords = recordsForWindow.filter {
                        it.second.result.dataOrigins.firstOrNull()?.packageName == durationRecord.result.dataOrigins.firstOrNull()?.packageName
                    }

                    val recordIds = matchingRecords.map {
                        it.first.metadata.id
                    }

                    // recordId is the first matching record's id, or an empty string when none
                    // matched; refDate is the window start passed through DateTimeUtilities, while
                    // startTime and endTime keep the Instant's ISO-8601 text.
                    HealthConnectAggregatedTotalCaloriesBurned(
                        refDate = DateTimeUtilities.toLocalDateTimeString(durationRecord.startTime),
                        startTime = durationRecord.startTime.toString(),
                        endTime = durationRecord.endTime.toString(),
                        value = caloriesKcals,
                        recordId = recordIds.firstOrNull() ?: "",
                        values = aggregatedBurned,
                        startZoneOffsets = timezones,
                        endZoneOffsets = endTimezone,
                        dataOrigins = dataSources,
                        recordingMethods = recordingMethods,
                        devices = devices
                    )
                }

                // Log the number of calories burned entries found
                aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Total burned Calories Size:\n ${caloriesBurnedData.size}")

                // An empty list here means no window in the range had positive combined energy.
                return@withContext ResultData.Success(caloriesBurnedData)
            } catch (e: Exception) {
                // The exception travels to the caller inside ErrorData; this log line records only
                // the user and device ids.
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Something went wrong when fetching Total Calories Burned Record.")
                ResultData.Error(
                    ErrorData(
                        ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                        e,
                        "Something went wrong when fetching Total Calories Burned Record."
                    )
                )
            }
        }

    companion object {
        /**
         * Tag used on every log line written by this class.
         */
        private const val TAG = "HealthConnectTotalCaloriesBurnedApiWrapperImpl"
    }
}
