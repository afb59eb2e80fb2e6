package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.wrappers.HealthConnectExerciseApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectSleepApiWrapper
import java.time.Instant

/**
 * Connects the Health Connect wrappers to the SDK's models. Each read checks for a signed-in user,
 * turns the ISO-8601 bounds into Instants, reads through a wrapper and maps raw records to
 * Exercise or Sleep tagged with the stored user and device ids.
 */
class HealthConnectManagerController(
    private val healthConnectPermissionsApiWrapper: HealthConnectPermissionsApiWrapper,
    private val healthConnectExerciseApiWrapper: HealthConnectExerciseApiWrapper,
    private val healthConnectSleepApiWrapper: HealthConnectSleepApiWrapper,
    private val aktivoLogger: AktivoLogger,
    private val localRepository: LocalRepository,
) {
    companion object {
        private const val TAG = "HealthConnectManagerController"
    }

    /**
     * userId and deviceId are read once, when the controller is built, and are used only in log
     * text. The userId checks and the mapper read localRepository directly, so they see the
     * current values, and log lines may show older ids.
     */
    private val userId = localRepository.userId
    private val deviceId = localRepository.deviceId

    /**
     * Fetches exercise sessions between the given start and end times.
     *
     * @param startTime The start time of the time range as an ISO-8601 string.
     * @param endTime The end time of the time range as an ISO-8601 string.
     * @return [ResultData.Success] containing a list of [Exercise] objects if successful,
     *         or [ResultData.Error] with an appropriate [ErrorData] if an error occurs.
     */
    suspend fun getExerciseSessions(startTime: String, endTime: String): ResultData<List<Exercise>> {
        val currentLogData = mutableListOf<String>()
        // An empty userId stops the read before Health Connect is queried and returns
        // AUTHENTICATION_ERROR.
        if (localRepository.userId.isEmpty()) {
            val errorMsg = "Unable to fetch exercise session. Unauthorized user."
            aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - $errorMsg")
            return ResultData.Error(
                ErrorData(
                    errorType = ErrorEnum.AUTHENTICATION_ERROR,
                    originalException = Throwable(errorMsg),
                    message = errorMsg
                )
            )
        }
        // Info lines are collected and written in one logI call only on success. On error only the
        // error message is logged.
        currentLogData.add(
            "userId: $userId deviceId: $deviceId - Fetching Exercise Sessions between $startTime and $endTime."
        )
        // Instant.parse throws DateTimeParseException for anything that is not an ISO-8601
        // instant, for example "2024-01-01T00:00:00Z". It is not caught here, so it reaches the
        // caller instead of coming back as ResultData.Error.
        val startTimeInstant: Instant = Instant.parse(startTime)
        val endTimeInstant: Instant = Instant.parse(endTime)
        when (val result = healthConnectExerciseApiWrapper.readExerciseSessionsByTimeRange(
            startTimeInstant,
            endTimeInstant
        )) {
            is ResultData.Success -> {
                val dataList = result.data
                val finalDataList =
                    DataMapper.healthConnectRawExerciseSessionListToExercises(
                        dataList,
                        localRepository.userId,
                        localRepository.deviceId
                    )
                currentLogData.add(
                    "userId: $userId deviceId: $deviceId - Fetched Exercise Sessions between $startTime and $endTime: ${finalDataList.size}"
                )
                aktivoLogger.logI(TAG, currentLogData)
                return ResultData.Success(finalDataList)
            }

            is ResultData.Error -> {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - ${result.errorData.message}")
                // The wrapper's ErrorData is passed through unchanged, so callers see the
                // wrapper's error type and message.
                return result
            }
        }
    }

    /**
     * Fetches exercise sessions with their metrics between the given start and end times.
     *
     * @param startTime The start time of the time range as an ISO-8601 string.
     * @param endTime The end time of the time range as an ISO-8601 string.
     * @return [ResultData.Success] containing a list of [Exercise] objects if successful,
     *         or [ResultData.Error] with an appropriate [ErrorData] if an error occurs.
     */
    suspend fun getExerciseSessionsWithMetrics(
        startTime: String,
        endTime: String
    ): ResultData<List<Exercise>> {
        val currentLogData = mutableListOf<String>()
        // Check for authorized user
        if (localRepository.userId.isEmpty()) {
            val errorMsg = "Unable to fetch exercise session. Unauthorized user."
            return ResultData.Error(
                ErrorData(
                    errorType = ErrorEnum.AUTHENTICATION_ERROR,
                    originalException = Throwable(errorMsg),
                    message = errorMsg
                )
            )
        }
        currentLogData.add(
            "userId: $userId deviceId: $deviceId - Fetching Exercise Sessions between $startTime and $endTime."
        )
        val startTimeInstant: Instant = Instant.parse(startTime)
        val endTimeInstant: Instant = Instant.parse(endTime)

        // The metrics read goes through the same mapper as the plain session read, so both methods
        // return the same Exercise type.
        when (val result = healthConnectExerciseApiWrapper.readExerciseSessionsWithMetricsByTimeRange(
            startTimeInstant,
            endTimeInstant
        )) {
            is ResultData.Success -> {
                val dataList = result.data
                val finalDataList =
                    DataMapper.healthConnectRawExerciseSessionListToExercises(
                        dataList,
                        localRepository.userId,
                        localRepository.deviceId
                    )

                currentLogData.add(
                    "userId: $userId deviceId: $deviceId - Fetched Exercise Sessions between $startTime and $endTime: ${finalDataList.size}"
                )
                aktivoLogger.logI(TAG, currentLogData)
                return ResultData.Success(finalDataList)
            }

            is ResultData.Error -> {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - ${result.errorData.message}")
                return result
            }
        }
    }

    /**
     * Reports the Health Connect permissions needed for score generation. Unlike the session
     * reads, it has no userId check, so it can be called before sign-in.
     */
    suspend fun getScoreGenerationPermissionsStatus(): ResultData<Map<String, Boolean>> {
        var currentLogData = "userId: $userId deviceId: $deviceId - Fetching Health Connect score generation permissions status."
        aktivoLogger.logI(TAG, currentLogData)
        // Availability is checked first so that the permission query runs only when Health Connect
        // can be reached.
        when (val availability = isAvailable()) {
            is ResultData.Success -> {
                // When isAvailable succeeds with false, it becomes
                // HEALTH_CONNECT_NOT_AVAILABLE_ERROR. The log text and the error message state the
                // same cause.
                if (!availability.data) {
                    currentLogData =
                        "userId: $userId deviceId: $deviceId - Health Connect is not available. Please make sure the Health Connect app is installed and note that it is not supported on work profile."

                    aktivoLogger.logE(TAG, currentLogData)

                    return ResultData.Error(
                        ErrorData(
                            errorType = ErrorEnum.HEALTH_CONNECT_NOT_AVAILABLE_ERROR,
                            originalException = Throwable(
                                "Health Connect is not available. Please make sure the Health Connect app is installed and note that it is not supported on work profile."
                            ),
                            message = "Health Connect is not available. Please make sure the Health Connect app is installed and note that it is not supported on work profile."
                        )
                    )
                }
            }

            is ResultData.Error -> {
                currentLogData = "userId: $userId deviceId: $deviceId - ${availability.errorData.message}"
                aktivoLogger.logE(TAG, currentLogData)
                // An error from the availability check is returned as it is and is never treated
                // as "not available".
                return availability
            }
        }

        return healthConnectPermissionsApiWrapper.getScoreGenerationPermissionsStatus()
    }

    /**
     * Fetches sleep sessions for the given time range.
     *
     * @param startTime The start time of the time range as an ISO-8601 string.
     * @param endTime The end time of the time range as an ISO-8601 string.
     * @return [ResultData.Success] containing a list of [Sleep] objects if successful,
     *         or [ResultData.Error] with an appropriate [ErrorData] if an error occurs.
     */
    suspend fun getSleepSessions(
        startTime: String,
        endTime: String
    ): ResultData<List<Sleep>> {
        val currentLogData = mutableListOf<String>()
        // Same rule as the exercise reads: without a userId no sleep data is read, and
        // AUTHENTICATION_ERROR is returned.
        if (localRepository.userId.isEmpty()) {
            val errorMsg = "Unable to fetch sleep session. Unauthorized user."
            return ResultData.Error(
                ErrorData(
                    errorType = ErrorEnum.AUTHENTICATION_ERROR,
                    originalException = Throwable(errorMsg),
                    message = errorMsg
                )
            )
        }
        currentLogData.add(
            "userId: $userId deviceId: $deviceId - Fetching Sleep Sessions between $startTime and $endTime."
        )
        val startTimeInstant: Instant = Instant.parse(startTime)
        val endTimeInstant: Instant = Instant.parse(endTime)
        when (val result = healthConnectSleepApiWrapper.readSleepSessionsByTimeRange(
            startTimeInstant,
            endTimeInstant
        )) {
            is ResultData.Success -> {
                val dataList = result.data
                // Sleep records are tagged with the current stored userId and deviceId, not the
                // values logged above.
                val finalDataList =
                    DataMapper.healthConnectRawSleepSessionListToSleepList(
                        dataList,
                        localRepository.userId,
                        localRepository.deviceId
                    )

                currentLogData.add(
                    "userId: $userId deviceId: $deviceId - Fetched Sleep Sessions between $startTime and $endTime: ${finalDataList.size}"
                )
                aktivoLogger.logI(TAG, currentLogData)
                return ResultData.Success(finalDataList)
            }

            is ResultData.Error -> {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - ${result.errorData.message}")
                return result
            }
        }
    }
}
