/*
 * Reads step counts from Health Connect and turns them into one entry per day or per minute, each
 * carrying the combined total and a breakdown by the app that wrote the steps. Both public methods
 * follow the same path: check availability, permissions and the range; aggregate all sources into
 * fixed slices; read raw records to find which origins wrote steps; aggregate again for each
 * origin; then join the per-origin slices to the combined slices by matching start and end times.
 * The user and device ids are read once at construction and are used only in log lines. The
 * private reader follows page tokens so that origins on later pages are not missed.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedSteps
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedStepsPerMinute
import com.dravatro.aktivocore.data.models.sync.Device
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HealthConnectStepsApiWrapperImpl(
    context: Context,
    private val localRepository: LocalRepository,
    private val aktivoLogger: AktivoLogger
) : HealthConnectApiWrapper(context), HealthConnectStepsApiWrapper {

    /**
     * Captured once when the wrapper is built, so every log line from this instance carries these
     * values rather than asking the repository again.
     */
    private val userId = localRepository.getUserId()
    private val deviceId = localRepository.getDeviceId()

    companion object {
        private const val TAG = "HealthConnectStepsApiWrapperImpl"
    }

    /**
     * Returns one entry per 24-hour slice whose combined count is non-zero. When Health Connect is
     * unavailable or permission is missing, the result is a Success with an empty list, which
     * callers cannot tell apart from a range with no steps. A reversed range gives
     * HEALTH_CONNECT_INVALID_DATE_ERROR, and any exception thrown inside gives
     * HEALTH_CONNECT_UNKNOWN_ERROR.
     */
    override suspend fun readAggregatedStepsByTimeRange(
        startTime: Instant,
        endTime: Instant
    ): ResultData<List<HealthConnectAggregatedSteps>> = withContext(Dispatchers.IO) {
        try {
            // The availability and permission checks come before the range check, so a reversed
            // range on a device without access still returns an empty Success rather than an
            // Error.
            val healthConnectApiAvailable = checkAvailability()
            if (!healthConnectApiAvailable) {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Health connect not available.")
                return@withContext ResultData.Success(emptyList())
            }

            val permissionGranted = stepsPermissionsGranted()
            if (!permissionGranted) {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Required permissions not granted.")
                return@withContext ResultData.Success(emptyList())
            }

            // isAfter is strict, so an equal start and end passes this check and simply produces
            // an empty range.
            if (startTime.isAfter(endTime)) {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - End time must be after start time.")
                return@withContext ResultData.Error(
                    ErrorData(
                        errorEnum = ErrorEnum.HEALTH_CONNECT_INVALID_DATE_ERROR,
                        throwable = Throwable("End time must be after start time."),
                        message = "End time must be after start time."
                    )
                )
            }

            aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Fetching Daily Steps between ${startTime} and $endTime.")

            // Slices are fixed 24-hour steps counted from startTime, so they match calendar days
            // only when startTime falls at local midnight; a start at 06:00 gives slices running
            // from 06:00 to 06:00.
            val aggregateGroupByDurationRequest = AggregateGroupByDurationRequest(
                metrics = setOf(StepsRecord.COUNT_TOTAL),
                timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                timeRangeSlicer = java.time.Duration.ofDays(1L)
            )

            // Does not filter by origin & puts all steps under one unified package name OS and brand.
            val aggregateByDurationResponse =
                healthConnectClient.aggregateGroupByDuration(aggregateGroupByDurationRequest)
            // A slice with a missing or zero total is dropped here, so a day without steps
            // produces no output entry, not an entry with value 0.
            val aggregatedStepsByDuration = aggregateByDurationResponse.filter {
                (it.result[StepsRecord.COUNT_TOTAL] ?: 0L) != 0L
            }

            // Use record request to find data origins.
            // Zero-count records are ignored, so an origin that only wrote zero records gets no
            // per-origin query.
            val stepRecordsFiltered = readStepRecords(startTime, endTime).filter {
                it.count != 0L
            }
            // Only the first record seen for each origin is kept. Its metadata (id, device,
            // recording method) and zone offsets stand for that origin on every day in the output,
            // even days where it wrote other records.
            val distinctRecordsByOrigin = stepRecordsFiltered.distinctBy {
                it.metadata.dataOrigin
            }

            // For each origin, extract the steps per origin same way as above.
            val stepsRecordsWithAggregationResults = arrayListOf<Pair<StepsRecord, AggregationResultGroupedByDuration>>()

            // Makes one extra aggregate call per distinct origin, all with the same range and
            // slicer as the combined request. This is what lets the slice boundaries line up for
            // the exact-time join below.
            distinctRecordsByOrigin.forEach { stepsRecord ->
                val aggregateGroupByDurationRequest = AggregateGroupByDurationRequest(
                    metrics = setOf(StepsRecord.COUNT_TOTAL),
                    timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                    timeRangeSlicer = java.time.Duration.ofDays(1L),
                    dataOriginFilter = setOf(stepsRecord.metadata.dataOrigin)
                )

                val aggregateByDurationResponse =
                    healthConnectClient.aggregateGroupByDuration(aggregateGroupByDurationRequest)
                // Zero slices for an origin are dropped, so the parallel lists built later hold
                // only origins that actually contributed steps on that day.
                val aggregatedStepsByDurationPerOrigin = aggregateByDurationResponse.filter {
                    (it.result[StepsRecord.COUNT_TOTAL] ?: 0L) != 0L
                }
                aggregatedStepsByDurationPerOrigin.forEach { aggregationResultGroupedByDuration ->
                    stepsRecordsWithAggregationResults.add(Pair(stepsRecord, aggregationResultGroupedByDuration))
                }
            }

            val finalList = arrayListOf<HealthConnectAggregatedSteps>()
            // Builds output from the combined slices, not the per-origin ones, so the number of
            // entries equals the number of non-zero combined days.
            aggregatedStepsByDuration.forEach { aggregationResultGroupedByDuration ->
                val currentAcList = stepsRecordsWithAggregationResults.filter {
                    it.second.startTime == aggregationResultGroupedByDuration.startTime &&
                            it.second.endTime == aggregationResultGroupedByDuration.endTime
                }

                // values, startZoneOffsets, endZoneOffsets, dataOrigins, recordingMethods and
                // devices are parallel lists: index i in each describes the same origin pair.
                // Example: with origins A (1200 steps) and B (300 steps) on one day, value is the
                // combined total and values is [1200, 300] in the order the origins were first
                // met. recordId is the id of the first pair whose first origin package equals the
                // combined slice's first origin package, or an empty string if none matches. A
                // record without a device gives empty model and manufacturer and type code 0.
                finalList.add(
                    HealthConnectAggregatedSteps(
                        refDate = DateTimeUtilities.toLocalDateTimeString(aggregationResultGroupedByDuration.startTime),
                        startTime = aggregationResultGroupedByDuration.startTime.toString(),
                        endTime = aggregationResultGroupedByDuration.endTime.toString(),
                        recordId = currentAcList.filter { filterPair ->
                            filterPair.second.result.dataOrigins.firstOrNull()?.packageName == aggregationResultGroupedByDuration.result.dataOrigins.firstOrNull()?.packageName
                        }.map { it.first.metadata.id }.firstOrNull() ?: "",
                        value = aggregationResultGroupedByDuration.result[StepsRecord.COUNT_TOTAL]?.toInt()
                            ?: 0,
                        values = currentAcList.map { listPair ->
                            listPair.second.result[StepsRecord.COUNT_TOTAL]?.toInt() ?: 0
                        },
                        startZoneOffsets = currentAcList.map { listPair ->
                            listPair.first.startZoneOffset.toString()
                        },
                        endZoneOffsets = currentAcList.map { listPair ->
                            listPair.first.endZoneOffset.toString()
                        },
                        dataOrigins = currentAcList.map { filterPair ->
                            filterPair.first.metadata.dataOrigin.packageName
                        },
                        recordingMethods = currentAcList.map { listPair ->
                            getRecordingMethodString(
                                listPair.first.metadata.recordingMethod
                            )
                        },
                        devices = currentAcList.map { listPair ->
                            Device(
                                model = listPair.first.metadata.device?.model ?: "",
                                manufacturer = listPair.first.metadata.device?.manufacturer
                                    ?: "",
                                type = getDeviceTypeString(listPair.first.metadata.device?.type ?: 0)
                            )
                        }
                    )
                )
            }

            // Logs only the count of entries, not the step values themselves.
            aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Aggregated Daily Steps Size:\n ${finalList.size}")
            return@withContext ResultData.Success(finalList)

        } catch (e: Exception) {
            // Unlike the per-minute method, the exception text is logged here along with the
            // message.
            aktivoLogger.logE(
                TAG,
                listOf(
                    "userId: $userId deviceId: $deviceId - Something went wrong when fetching Steps Record",
                    e.toString()
                )
            )
            return@withContext ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                    throwable = e,
                    message = "Something went wrong when fetching Steps Record."
                )
            )
        }
    }

    /**
     * Same flow as the daily method, but with one-minute slices. A 24-hour range can yield up to
     * 1440 slices per aggregate call, and one call is made per origin plus the combined call.
     * Guard results match the daily method: an empty Success when access is missing, and an Error
     * for a reversed range or an exception.
     */
    override suspend fun readAggregatedStepsPerMinuteByTimeRange(
        startTime: Instant,
        endTime: Instant,
    ): ResultData<List<HealthConnectAggregatedStepsPerMinute>> = withContext(Dispatchers.IO) {
        try {
            val healthConnectApiAvailable = checkAvailability()
            if (!healthConnectApiAvailable) {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Health connect not available.")
                return@withContext ResultData.Success(emptyList())
            }

            val permissionGranted = stepsPermissionsGranted()
            if (!permissionGranted) {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Required permissions not granted.")
                return@withContext ResultData.Success(emptyList())
            }

            if (startTime.isAfter(endTime)) {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - End time must be after start time.")
                return@withContext ResultData.Error(
                    ErrorData(
                        errorEnum = ErrorEnum.HEALTH_CONNECT_INVALID_DATE_ERROR,
                        throwable = Throwable("End time must be after start time."),
                        message = "End time must be after start time."
                    )
                )
            }

            aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Fetching Steps Per Minute between ${startTime} and $endTime.")

            // One-minute slices counted from startTime; a start with seconds set shifts every
            // slice boundary by those seconds.
            val aggregateGroupByDurationRequest = AggregateGroupByDurationRequest(
                metrics = setOf(StepsRecord.COUNT_TOTAL),
                timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                timeRangeSlicer = java.time.Duration.ofMinutes(1L)
            )

            // Does not filter by origin & puts all steps under one unified package name OS and brand.
            val aggregateByDurationResponse =
                healthConnectClient.aggregateGroupByDuration(aggregateGroupByDurationRequest)
            // Minutes with no steps are dropped here, so the output holds only active minutes.
            val aggregatedStepsByDuration = aggregateByDurationResponse.filter {
                (it.result[StepsRecord.COUNT_TOTAL] ?: 0L) != 0L
            }

            // Use record request to find data origins.
            val stepRecordsFiltered = readStepRecords(startTime, endTime).filter {
                it.count != 0L
            }
            // Only metadata is kept because the per-minute output takes its zone offset from the
            // aggregate slice, not from record timing fields.
            val metaDataList = stepRecordsFiltered.map { it.metadata }

            // As in the daily method, the first metadata per origin stands for that origin across
            // all minutes.
            val distinctMetaDataByOrigin = metaDataList.distinctBy {
                it.dataOrigin
            }

            // For each origin, extract the steps per origin same way as above.
            val stepsResultsWithMetaDataPairs =
                arrayListOf<Pair<Metadata, AggregationResultGroupedByDuration>>()

            // Per-origin requests reuse the combined range and slicer, so minute boundaries match
            // exactly for the join below.
            distinctMetaDataByOrigin.forEach { metaData ->
                val aggregateGroupByDurationRequest = AggregateGroupByDurationRequest(
                    metrics = setOf(StepsRecord.COUNT_TOTAL),
                    timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                    timeRangeSlicer = java.time.Duration.ofMinutes(1L),
                    dataOriginFilter = setOf(metaData.dataOrigin)
                )

                val aggregateByDurationResponse =
                    healthConnectClient.aggregateGroupByDuration(aggregateGroupByDurationRequest)
                val aggregatedStepsByDurationPerOrigin = aggregateByDurationResponse.filter {
                    (it.result[StepsRecord.COUNT_TOTAL] ?: 0L) != 0L
                }
                aggregatedStepsByDurationPerOrigin.forEach { aggregationResultGroupedByDuration ->
                    stepsResultsWithMetaDataPairs.add(Pair(metaData, aggregationResultGroupedByDuration))
                }
            }

            val finalList = arrayListOf<HealthConnectAggregatedStepsPerMinute>()
            // The join works as in the daily method: every per-origin minute whose start and end
            // equal this combined minute is collected.
            aggregatedStepsByDuration.forEach { aggregationResultGroupedByDuration ->
                val currentAcList = stepsResultsWithMetaDataPairs.filter {
                    it.second.startTime == aggregationResultGroupedByDuration.startTime &&
                            it.second.endTime == aggregationResultGroupedByDuration.endTime
                }

                // Differs from the daily entry by having a single zoneOffset taken from the
                // combined slice instead of per-record start and end offsets, and recordId comes
                // straight from the kept metadata id. Remaining lists stay parallel by origin
                // index, and an unmatched recordId is again an empty string.
                finalList.add(
                    HealthConnectAggregatedStepsPerMinute(
                        refDate = DateTimeUtilities.toLocalDateTimeString(aggregationResultGroupedByDuration.startTime),
                        startTime = aggregationResultGroupedByDuration.startTime.toString(),
                        endTime = aggregationResultGroupedByDuration.endTime.toString(),
                        recordId = currentAcList.filter { filterPair ->
                            filterPair.second.result.dataOrigins.firstOrNull()?.packageName == aggregationResultGroupedByDuration.result.dataOrigins.firstOrNull()?.packageName
                        }.map { it.first.id }.firstOrNull() ?: "",
                        value = aggregationResultGroupedByDuration.result[StepsRecord.COUNT_TOTAL]?.toInt()
                            ?: 0,
                        values = currentAcList.map { listPair ->
                            listPair.second.result[StepsRecord.COUNT_TOTAL]?.toInt() ?: 0
                        },
                        zoneOffset = aggregationResultGroupedByDuration.zoneOffset.toString(),
                        dataOrigins = currentAcList.map { filterPair ->
                            filterPair.first.dataOrigin.packageName
                        },
                        recordingMethods = currentAcList.map { listPair ->
                            getRecordingMethodString(
                                listPair.first.recordingMethod
                            )
                        },
                        devices = currentAcList.map { listPair ->
                            Device(
                                model = listPair.first.device?.model ?: "",
                                manufacturer = listPair.first.device?.manufacturer
                                    ?: "",
                                type = getDeviceTypeString(listPair.first.device?.type ?: 0)
                            )
                        }
                    )
                )
            }

            // Reports the number of non-zero minutes returned.
            aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Aggregated Steps per minute size:\n ${finalList.size}")
            return@withContext ResultData.Success(finalList)

        } catch (e: Exception) {
            // Only the message is logged; the exception itself travels to the caller inside
            // ErrorData.
            aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Something went wrong when fetching Steps Per Minute Record.")
            return@withContext ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                    throwable = e,
                    message = "Something went wrong when fetching Steps Per Minute Record."
                )
            )
        }
    }

    /** Every steps record in the range, read page by page. */
    private suspend fun readStepRecords(startTime: Instant, endTime: Instant): List<StepsRecord> {
        // Records from every page are appended in the order Health Connect returns them; that
        // order decides which record per origin the callers keep.
        val records = arrayListOf<StepsRecord>()
        var pageToken: String? = null
        // The do-while makes the first request with a null token. A range without records still
        // costs exactly one call and returns an empty list.
        do {
            val readRecordsRequest = ReadRecordsRequest(
                recordType = StepsRecord::class,
                timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                pageToken = pageToken
            )
            val readRecordsResponse = healthConnectClient.readRecords(readRecordsRequest)
            records.addAll(readRecordsResponse.records)
            // A null token from the response ends the loop, and a non-null one is passed to the
            // next request to fetch the following page.
            pageToken = readRecordsResponse.pageToken
        } while (pageToken != null)
        return records
    }
}
