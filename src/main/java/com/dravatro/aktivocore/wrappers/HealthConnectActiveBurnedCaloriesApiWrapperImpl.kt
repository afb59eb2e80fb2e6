/*
 * Reads active calories burned from Health Connect over a time range and returns one entry per
 * day, each with a breakdown by source app. It first checks availability, permissions and the
 * range. It then aggregates totals in one-day slices and pages through raw records to find each
 * distinct data origin. Next it re-aggregates per origin and matches those per-origin buckets to
 * the overall daily buckets by their start and end instants. All work runs on Dispatchers.IO, and
 * any exception becomes a ResultData.Error, so the suspend call returns a result rather than
 * throwing.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord.Companion.ACTIVE_CALORIES_TOTAL
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedActiveCaloriesBurned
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

internal class HealthConnectActiveBurnedCaloriesApiWrapperImpl(
    context: Context,
    private val localRepository: LocalRepository,
    private val aktivoLogger: AktivoLogger
) : HealthConnectApiWrapper(context), HealthConnectActiveBurnedCaloriesApiWrapper {
    /**
     * userId and deviceId are read once when the wrapper is built and are used only to prefix log
     * lines, so later changes in LocalRepository do not show up in these logs.
     */
    private val userId: String = localRepository.getUserId()
    private val deviceId: String = localRepository.getDeviceId()

    companion object {
        private const val TAG = "HealthConnectActiveBurnedCaloriesApiWrapperImpl"
    }

    /**
     * Returns Success with an empty list when Health Connect is unavailable or permission is
     * missing, so callers cannot tell those cases from a range with no calories. Only a reversed
     * range yields an Error before any query is made.
     */
    override suspend fun readAggregatedCaloriesBurnedByTimeRange(
        startTime: Instant,
        endTime: Instant
    ): ResultData<List<HealthConnectAggregatedActiveCaloriesBurned>> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                // Check availability
                if (!checkAvailability()) {
                    aktivoLogger.logE(
                        TAG, "userId: $userId deviceId: $deviceId - Health connect not available."
                    )
                    return@withContext ResultData.Success(emptyList())
                }

                // Check permissions
                if (!activeBurnedCaloriesPermissionsGranted()) {
                    aktivoLogger.logE(
                        TAG,
                        "userId: $userId deviceId: $deviceId - Required permissions not granted."
                    )
                    return@withContext ResultData.Success(emptyList())
                }

                // Validate time range
                if (startTime.isAfter(endTime)) {
                    aktivoLogger.logE(
                        TAG, "userId: $userId deviceId: $deviceId - End time must be after start time."
                    )
                    return@withContext ResultData.Error(
                        ErrorData(
                            ErrorEnum.HEALTH_CONNECT_INVALID_DATE_ERROR,
                            Throwable("End time must be after start time."),
                            "End time must be after start time."
                        )
                    )
                }

                // The overall aggregation below cuts the range into one-day buckets counted from
                // startTime and drops any bucket whose total is missing or zero, so a three-day
                // range with one idle day yields two buckets.
                aktivoLogger.logI(
                    TAG, "userId: $userId deviceId: $deviceId - Fetching Active Calories Burned between $startTime and $endTime."
                )

                // Aggregate calories burned by day
                val aggregatedCaloriesBurnedData =
                    healthConnectClient.aggregateGroupByDuration(
                        AggregateGroupByDurationRequest(
                            metrics = setOf(ACTIVE_CALORIES_TOTAL),
                            timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                            timeRangeSlicer = Duration.ofDays(1)
                        )
                    ).filter { (it.result[ACTIVE_CALORIES_TOTAL]?.inKilocalories ?: 0.0) > 0.0 }

                // Fetch active burned calories records (for device attribution)
                val allActiveBurnedRecords = mutableListOf<ActiveCaloriesBurnedRecord>()
                // A null token asks for the first page; the loop keeps requesting until Health
                // Connect returns no further token, so every matching record is collected before
                // filtering.
                var pageToken: String? = null
                do {
                    val response = healthConnectClient.readRecords(
                        ReadRecordsRequest(
                            ActiveCaloriesBurnedRecord::class,
                            timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                            pageToken = pageToken
                        )
                    )
                    allActiveBurnedRecords.addAll(response.records)
                    pageToken = response.pageToken
                } while (pageToken != null)
                // Keeps only the first positive-energy record per data origin. That single record
                // supplies the device, recording method, zone offsets and id for all of that
                // origin's days.
                val activeBurnedRecords =
                    allActiveBurnedRecords.filter {
                        it.energy.inKilocalories > 0.0
                    }.distinctBy { it.metadata.dataOrigin }

                // For each unique origin, fetch that origin's own daily aggregation
                val originStartTimes = activeBurnedRecords.mapNotNull { record ->
                    val packageName = record.metadata.dataOrigin
                    // Repeats the daily aggregation restricted to one origin, again dropping zero
                    // buckets, and pairs each remaining bucket with the origin's representative
                    // record.
                    val result = healthConnectClient.aggregateGroupByDuration(
                        AggregateGroupByDurationRequest(
                            metrics = setOf(ACTIVE_CALORIES_TOTAL),
                            timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                            timeRangeSlicer = Duration.ofDays(1),
                            dataOriginFilter = setOf(packageName)
                        )
                    ).filter { (it.result[ACTIVE_CALORIES_TOTAL]?.inKilocalories ?: 0.0) > 0.0 }

                    // After flattening, two origins with three and two non-zero days give five
                    // (bucket, record) pairs.
                    result.map { firstAgg ->
                        Pair(firstAgg, record)
                    }
                }.flatten()

                // Both aggregation requests use the same range and the same one-day slicer, so
                // equal start and end instants identify the same day across the overall and
                // per-origin results.
                val aggregatedData = aggregatedCaloriesBurnedData.map { caloriesData ->
                    val caloriesValues = originStartTimes.filter {
                        caloriesData.startTime == it.first.startTime &&
                            caloriesData.endTime == it.first.endTime
                    }
                    // The lists built below are filled from the same caloriesValues in the same
                    // order, so index i in each refers to the same origin.
                    val packageNames =
                        caloriesValues.map { it.second.metadata.dataOrigin.packageName }
                    val recordingMethods =
                        caloriesValues.map { getRecordingMethodString(it.second.metadata.recordingMethod) }
                    val devices =
                        caloriesValues.map {
                            // A record without device metadata gives empty model and manufacturer
                            // strings and type 0.
                            val device = it.second.metadata.device
                            Device(
                                model = device?.model ?: "",
                                manufacturer = device?.manufacturer ?: "",
                                type = getDeviceTypeString(device?.type ?: 0)
                            )
                        }
                    // Zone offsets come from the origin's representative record, not from a record
                    // inside this particular day.
                    val startTimeOffsets = caloriesValues.map {
                        it.second.startZoneOffset.toString()
                    }
                    val endTimeZoneOffsets = caloriesValues.map {
                        it.second.endZoneOffset.toString()
                    }
                    // Per-origin kilocalories for this day. For example, 300.0 and 120.0 here sit
                    // beside an overall value built by the daily aggregation over all origins.
                    val caloriesBurned = caloriesValues.map {
                        it.first.result[ACTIVE_CALORIES_TOTAL]?.inKilocalories ?: 0.0
                    }
                    // Uses the metadata id of the first pair whose bucket's first origin package
                    // matches the overall bucket's first origin, or an empty string when none
                    // matches.
                    val id = caloriesValues.find {
                        it.first.result.dataOrigins.firstOrNull()?.packageName ==
                            caloriesData.result.dataOrigins.firstOrNull()?.packageName
                    }?.second?.metadata?.id ?: ""

                    // refDate is derived from the bucket's start instant. The value field holds
                    // the total across all origins from the overall aggregation.
                    HealthConnectAggregatedActiveCaloriesBurned(
                        refDate = DateTimeUtilities.toLocalDateTimeString(caloriesData.startTime),
                        startTime = caloriesData.startTime.toString(),
                        endTime = caloriesData.endTime.toString(),
                        value = caloriesData.result[ACTIVE_CALORIES_TOTAL]?.inKilocalories
                            ?: 0.0,
                        values = caloriesBurned,
                        recordId = id,
                        startZoneOffsets = startTimeOffsets,
                        endZoneOffsets = endTimeZoneOffsets,
                        dataOrigins = packageNames,
                        recordingMethods = recordingMethods,
                        devices = devices
                    )
                }

                aktivoLogger.logI(
                    TAG,
                    "userId: $userId deviceId: $deviceId - Active burned Calories Size:\n ${aggregatedData.size}"
                )
                // The list keeps the order of the overall daily buckets.
                return@withContext ResultData.Success(aggregatedData)
            } catch (e: Exception) {
                // Any exception thrown by the client calls or by the mapping above ends here. The
                // whole result is then reported as HEALTH_CONNECT_UNKNOWN_ERROR, with no partial
                // data.
                aktivoLogger.logE(
                    TAG,
                    listOf(
                        "userId: $userId deviceId: $deviceId - Something went wrong when fetching Active Calories Burned Record",
                        e.toString()
                    )
                )
                return@withContext ResultData.Error(
                    ErrorData(
                        ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                        e,
                        "Something went wrong when fetching Active Calories Burned Record."
                    )
                )
            }
        }
    }
}
