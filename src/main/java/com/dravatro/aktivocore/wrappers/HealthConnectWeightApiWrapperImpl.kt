/*
 * Reads weight records from Health Connect on the IO dispatcher. Each WeightRecord becomes a
 * HealthConnectRawWeightData with the weight in kilograms, an ISO time string, a local date
 * string, and device and origin details. Both read methods run the same checks in the same order,
 * first availability and then weight permission, and a failed check returns an empty Success
 * rather than an Error. After that they send one ReadRecordsRequest through the inherited
 * healthConnectClient and convert every returned record the same way. Any exception thrown along
 * the way is logged and returned as a HEALTH_CONNECT_UNKNOWN_ERROR.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectRawWeightData
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import java.time.Instant
import java.time.LocalTime
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HealthConnectWeightApiWrapperImpl(
    context: Context,
    private val localRepository: LocalRepository,
    private val aktivoLogger: AktivoLogger
) : HealthConnectApiWrapper(context), HealthConnectWeightApiWrapper {
    /**
     * Read once when the wrapper is built; this value and deviceId appear only in log messages,
     * never in the returned data.
     */
    private val userId = localRepository.getUserId()
    private val deviceId = localRepository.getDeviceId()

    /**
     * Returns up to pageSize records, newest or oldest first according to ascendingOrder, from the
     * first page of the response only, so records beyond pageSize are never returned by this call.
     */
    override suspend fun readWeightData(
        pageSize: Int,
        ascendingOrder: Boolean
    ): ResultData<List<HealthConnectRawWeightData>> = withContext(Dispatchers.IO) {
        try {
            // Callers see the same empty Success here as for a user with no weight records; only
            // the log line tells the two cases apart.
            if (!checkAvailability()) {
                aktivoLogger.logE(
                    TAG,
                    "userId: $userId deviceId: $deviceId - Health connect not available."
                )
                return@withContext ResultData.Success(emptyList())
            }
            if (!weightPermissionGranted()) {
                aktivoLogger.logE(
                    TAG,
                    "userId: $userId deviceId: $deviceId - Required permissions not granted."
                )
                return@withContext ResultData.Success(emptyList())
            }
            // Uses the system default time zone, so the cutoff below depends on the device's zone
            // setting.
            val currentDateTime = ZonedDateTime.now()

            // Despite the name, this is midnight at the start of tomorrow: at 15:30 on any day,
            // plusDays(1) gives 15:30 the next day and LocalTime.MIN moves that to 00:00, so the
            // filter covers all of today and earlier.
            val endOfNextDay = currentDateTime
                .plusDays(1)
                .with(LocalTime.MIN)
                .toInstant()
            val timeRangeFilter = TimeRangeFilter.before(endOfNextDay)
            val readRecordsRequest = ReadRecordsRequest(
                WeightRecord::class,
                timeRangeFilter,
                ascendingOrder = ascendingOrder,
                pageSize = pageSize
            )
            // A single readRecords call; the page token in the response is not followed.
            val response = healthConnectClient.readRecords(readRecordsRequest)
            val weightDataList: MutableList<HealthConnectRawWeightData> = ArrayList()
            for (x in response.records) {
                // Instant.toString gives ISO-8601 text in UTC, while refDate below comes from
                // DateTimeUtilities.
                val timestamp = "${x.time}"
                // The library converts from whatever unit the record holds, so the unit field can
                // always be KG.
                val weightValue: Double = x.weight.inKilograms
                val code = "KG" // Kilogram
                val recordUUID = x.metadata.id
                val localDateTime = DateTimeUtilities.toLocalDateTimeString(x.time)
                val recordingMethod = getRecordingMethodString(x.metadata.recordingMethod)
                // Manual entry maps to true, an unknown method to null, and every other recording
                // method to false.
                val isActiveCaloriesBurnedManual: Boolean? = when (x.metadata.recordingMethod) {
                    Metadata.RECORDING_METHOD_MANUAL_ENTRY -> true
                    Metadata.RECORDING_METHOD_UNKNOWN -> null
                    else -> false
                }
                val origin = x.metadata.dataOrigin.packageName
                val timeZoneOffset = "${x.zoneOffset}"
                val updatedAt = "${x.metadata.lastModifiedTime}"
                // When the record carries no device, model and manufacturer become empty strings
                // and type 0 is passed to getDeviceTypeString.
                val deviceModel = x.metadata.device?.model ?: ""
                val deviceManufacturer = x.metadata.device?.manufacturer ?: ""
                val deviceType = getDeviceTypeString(x.metadata.device?.type ?: 0)
                val device =
                    com.dravatro.aktivocore.data.models.sync.Device(
                        deviceModel,
                        deviceManufacturer,
                        deviceType
                    )
                val item = HealthConnectRawWeightData(
                    refDate = localDateTime,
                    time = timestamp,
                    recordId = recordUUID,
                    weight = weightValue,
                    unit = code,
                    lastModifiedTime = updatedAt,
                    dataOrigin = origin,
                    recordingMethod = recordingMethod,
                    isManual = isActiveCaloriesBurnedManual,
                    zoneOffset = timeZoneOffset,
                    device = device
                )
                weightDataList.add(item)
            }
            return@withContext ResultData.Success(weightDataList)
        } catch (e: Exception) {
            // The exception is logged here and also kept in ErrorData, so callers still receive
            // the original cause.
            aktivoLogger.logE(
                TAG,
                listOf(
                    "userId: $userId deviceId: $deviceId - Something went wrong when fetching Weight Records.",
                    e.toString()
                )
            )
            val errorData = ErrorData(
                ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                e,
                "Something went wrong when fetching Weight Record."
            )
            return@withContext ResultData.Error(errorData)
        }
    }


    /**
     * Reads records between startTime and endTime using the request's default order and page size,
     * again from the first page only.
     */
    override suspend fun readWeightDataByTimeRange(
        startTime: Instant,
        endTime: Instant
    ): ResultData<List<HealthConnectRawWeightData>> = withContext(Dispatchers.IO) {
        try {
            if (!checkAvailability()) {
                aktivoLogger.logE(
                    TAG,
                    "userId: $userId deviceId: $deviceId - Health connect not available."
                )
                return@withContext ResultData.Success(emptyList())
            }
            if (!weightPermissionGranted()) {
                aktivoLogger.logE(
                    TAG,
                    "userId: $userId deviceId: $deviceId - Required permissions not granted."
                )
                return@withContext ResultData.Success(emptyList())
            }
            // Only a start strictly after the end is rejected; equal instants pass. This check
            // runs after the availability and permission checks, so a reversed range returns an
            // empty Success, not this Error, when Health Connect is unavailable or permission is
            // missing.
            if (startTime.isAfter(endTime)) {
                aktivoLogger.logE(
                    TAG,
                    "userId: $userId deviceId: $deviceId - End time must be after start time."
                )
                return@withContext ResultData.Error(
                    ErrorData(
                        ErrorEnum.HEALTH_CONNECT_INVALID_DATE_ERROR,
                        Throwable("End time must be after start time."),
                        "End time must be after start time."
                    )
                )
            }
            val timeRangeFilter = TimeRangeFilter.between(startTime, endTime)
            val readRecordsRequest = ReadRecordsRequest(
                WeightRecord::class,
                timeRangeFilter
            )
            val response = healthConnectClient.readRecords(readRecordsRequest)
            val weightDataList: MutableList<HealthConnectRawWeightData> = ArrayList()
            // Converts each record exactly as readWeightData does, so any change to the conversion
            // has to be made in both loops.
            for (x in response.records) {
                val timestamp = "${x.time}"
                val weightValue: Double = x.weight.inKilograms
                val code = "KG" // Kilogram
                val recordUUID = x.metadata.id
                val localDateTime = DateTimeUtilities.toLocalDateTimeString(x.time)
                val recordingMethod = getRecordingMethodString(x.metadata.recordingMethod)
                val isActiveCaloriesBurnedManual: Boolean? = when (x.metadata.recordingMethod) {
                    Metadata.RECORDING_METHOD_MANUAL_ENTRY -> true
                    Metadata.RECORDING_METHOD_UNKNOWN -> null
                    else -> false
                }
                val origin = x.metadata.dataOrigin.packageName
                val timeZoneOffset = "${x.zoneOffset}"
                val updatedAt = "${x.metadata.lastModifiedTime}"
                val deviceModel = x.metadata.device?.model ?: ""
                val deviceManufacturer = x.metadata.device?.manufacturer ?: ""
                val deviceType = getDeviceTypeString(x.metadata.device?.type ?: 0)
                val device =
                    com.dravatro.aktivocore.data.models.sync.Device(
                        deviceModel,
                        deviceManufacturer,
                        deviceType
                    )
                val item = HealthConnectRawWeightData(
                    refDate = localDateTime,
                    time = timestamp,
                    recordId = recordUUID,
                    weight = weightValue,
                    unit = code,
                    lastModifiedTime = updatedAt,
                    dataOrigin = origin,
                    recordingMethod = recordingMethod,
                    isManual = isActiveCaloriesBurnedManual,
                    zoneOffset = timeZoneOffset,
                    device = device
                )
                weightDataList.add(item)
            }
            return@withContext ResultData.Success(weightDataList)
        } catch (e: Exception) {
            aktivoLogger.logE(
                TAG,
                listOf(
                    "userId: $userId deviceId: $deviceId - Something went wrong when fetching Weight Records.",
                    e.toString()
                )
            )
            val errorData = ErrorData(
                ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                e,
                "Something went wrong when fetching Weight Record."
            )
            return@withContext ResultData.Error(errorData)
        }
    }

    companion object {
        /**
         * Log tag used for every message from this wrapper.
         */
        private const val TAG = "HealthConnectWeightApiWrapperImpl"
    }
}
