/*
 * Reads Health Connect sleep sessions in a requested time range and turns each into a
 * HealthConnectRawSleepSession holding its stages, metadata and source device. The work runs on
 * the IO dispatcher and passes three gates in order: availability, sleep permissions, then a check
 * that start is not after end. The first two gates end with an empty success, the third with an
 * invalid-date error, and any exception thrown along the way becomes an unknown-error result. The
 * user and device ids are read once at construction and appear only in log lines.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectRawSleepSession
import com.dravatro.aktivocore.data.models.sync.Device
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Instant

/**
 * Class to read and process sleep data from Health Connect.
 */
internal class HealthConnectSleepApiWrapperImpl(
    context: Context,
    private val localRepository: LocalRepository,
    private val aktivoLogger: AktivoLogger
) : HealthConnectApiWrapper(context), HealthConnectSleepApiWrapper {

    /**
     * These are evaluated once when the wrapper is built, so a later change to the stored user or
     * device id does not show up in this instance's logs.
     */
    private val userId = localRepository.getUserId()
    private val deviceId = localRepository.getDeviceId()

    override suspend fun readSleepSessionsByTimeRange(
        startTime: Instant, endTime: Instant
    ): ResultData<List<HealthConnectRawSleepSession>> =
        withContext(Dispatchers.IO) {
            // The try covers the gates as well as the read, so an exception from the availability
            // or permission check also ends in the unknown-error result below.
            try {
                /** Check if health connect are available to the user. */
                val isAvailable = checkAvailability()
                if (!isAvailable) {
                    aktivoLogger.logE(
                        TAG,
                        "userId: $userId deviceId: $deviceId " + "- Health connect not available."
                    )
                    // This returns an empty success, not an error, so a caller gets the same
                    // result as for a range with no sleep recorded.
                    return@withContext ResultData.Success(emptyList())
                }

                /** Check if required permissions are granted. */
                val isGranted = sleepPermissionsGranted()
                if (!isGranted) {
                    aktivoLogger.logE(
                        TAG,
                        "userId: $userId deviceId: $deviceId " + "- Required permissions not granted."
                    )
                    // Missing permissions are likewise reported as an empty success rather than an
                    // error.
                    return@withContext ResultData.Success(emptyList())
                }

                /** Validate the requested time range. */
                if (startTime.isAfter(endTime)) {
                    // isAfter is strict, so an equal start and end pass and are read; a start of
                    // 10:00 with an end of 09:00 reaches this error.
                    aktivoLogger.logE(
                        TAG,
                        "userId: $userId deviceId: $deviceId " + "- End time must be after start time."
                    )
                    return@withContext ResultData.Error(
                        errorData = ErrorData(
                            errorEnum = ErrorEnum.HEALTH_CONNECT_INVALID_DATE_ERROR,
                            throwable = Throwable("End time must be after start time."),
                            message = "End time must be after start time."
                        )
                    )
                }

                aktivoLogger.logI(
                    TAG, "userId: $userId deviceId: $deviceId - " +
                            "Fetching Sleep Sessions between $startTime and $endTime."
                )

                /** Read sleep sessions from Health Connect. */
                val timeRangeFilter = TimeRangeFilter.between(startTime, endTime)
                val request = ReadRecordsRequest(
                    recordType = SleepSessionRecord::class, timeRangeFilter = timeRangeFilter
                )
                val response = healthConnectClient.readRecords(request)
                // Times are kept as Instant strings in ISO-8601 UTC form, while refDate is derived
                // from the start through DateTimeUtilities; the record's metadata id is carried as
                // recordId.
                val data = response.records.map { record ->
                    val endTimeString = record.endTime.toString()
                    val startTimeString = record.startTime.toString()
                    // Each stage keeps its order from the record, and a stage code absent from the
                    // SDK's integer-to-name map becomes an empty string through orEmpty.
                    HealthConnectRawSleepSession(
                        refDate = DateTimeUtilities.toLocalDateTimeString(record.startTime),
                        startTime = startTimeString,
                        endTime = endTimeString,
                        recordId = record.metadata.id,
                        stages = record.stages.map { stage ->
                            HealthConnectRawSleepSession.Stage(
                                startTime = stage.startTime.toString(),
                                endTime = stage.endTime.toString(),
                                stage = SleepSessionRecord.STAGE_TYPE_INT_TO_STRING_MAP[
                                    stage.stage
                                ].orEmpty(),
                                refDate = DateTimeUtilities.toLocalDateTimeString(stage.startTime)
                            )
                        },
                        lastModifiedTime = record.metadata.lastModifiedTime.toString(),
                        dataOrigin = record.metadata.dataOrigin.packageName,
                        recordingMethod = getRecordingMethodString(record.metadata.recordingMethod),
                        startZoneOffset = record.startZoneOffset.toString(),
                        endZoneOffset = record.endZoneOffset.toString(),
                        /** Missing device details fall back to empty strings and type 0. */
                        device = Device(
                            model = record.metadata.device?.model.orEmpty(),
                            manufacturer = record.metadata.device?.manufacturer.orEmpty(),
                            type = getDeviceTypeString(record.metadata.device?.type ?: 0)
                        )
                    )
                }

                // This is logged after mapping, so the count equals the number of records in the
                // response.
                aktivoLogger.logI(
                    TAG, "userId: $userId deviceId: $deviceId " +
                            "- Sleep Sessions Size:\n ${data.size}"
                )
                // Sessions are returned in the order the response lists them.
                ResultData.Success(data = data)
            } catch (e: Exception) {
                aktivoLogger.logE(
                    TAG, listOf(
                        "userId: $userId deviceId: $deviceId " +
                                "- Something went wrong when fetching Sleep Sessions",
                        e.toString()
                    )
                )
                // The caught exception is passed on as the throwable so callers can inspect the
                // cause.
                ResultData.Error(
                    errorData = ErrorData(
                        errorEnum = ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                        throwable = e,
                        message = "Something went wrong when fetching Sleep Session Record."
                    )
                )
            }
        }

    companion object {
        private const val TAG = "HealthConnectSleepApiWrapperImpl"
    }
}
