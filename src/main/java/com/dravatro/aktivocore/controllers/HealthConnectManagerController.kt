package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.enums.PermissionEnum
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.sync.Weight
import com.dravatro.aktivocore.data.repositories.BaseApiRepository
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.wrappers.HealthConnectActiveBurnedCaloriesApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectChangesTokenApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectExerciseApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectSleepApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectStepsApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectTotalCaloriesBurnedApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectWeightApiWrapper
import java.time.Instant

class HealthConnectManagerController(
    private val localRepository: LocalRepository,
    private val healthConnectPermissionsApiWrapper: HealthConnectPermissionsApiWrapper,
    private val healthConnectStepsApiWrapper: HealthConnectStepsApiWrapper,
    private val healthConnectExerciseApiWrapper: HealthConnectExerciseApiWrapper,
    private val healthConnectSleepApiWrapper: HealthConnectSleepApiWrapper,
    private val healthConnectActiveBurnedCaloriesApiWrapper: HealthConnectActiveBurnedCaloriesApiWrapper,
    private val healthConnectTotalCaloriesBurnedApiWrapper: HealthConnectTotalCaloriesBurnedApiWrapper,
    private val healthConnectWeightApiWrapper: HealthConnectWeightApiWrapper,
    private val healthConnectChangesTokenApiWrapper: HealthConnectChangesTokenApiWrapper,
    private val databaseController: DatabaseController,
    private val baseApiRepository: BaseApiRepository,
    private val aktivoLogger: AktivoLogger
) {

    companion object {
        private const val HEALTH_CONNECT_PACKAGE = "com.google.android.apps.healthdata"
        private const val TAG = "HealthConnectManagerController"
    }

    /**
     * These ids are read once, when the controller is built, and are used only in log lines. The
     * auth checks and the record mapping read the repository again on each call, so logs can show
     * older ids if the stored user changes later.
     */
    private val userId: String = localRepository.getUserId()
    private val deviceId: String = localRepository.getDeviceId()

    /**
     * Retrieves a page of [Weight] data read from Health Connect.
     *
     * @param pageSize The maximum number of weight records to fetch per page.
     * @param ascendingOrder True to sort results in ascending order (oldest first), or false for descending order (newest first).
     * @return A [ResultData] containing the [List] of [Weight] objects, or an error if the read operation fails or authentication is missing.
     */
    suspend fun getWeightDataList(pageSize: Int, ascendingOrder: Boolean = false): ResultData<List<Weight>> {
        // Messages are collected here and written in one info log, but only on success. The error
        // branch writes only the error message at verbose level and drops the start message.
        val logMessages = mutableListOf<String>()
        
        // If user not available, return an authentication error.
        if (localRepository.getUserId().isEmpty()) {
            // This check runs before any Health Connect read, so an empty user id never reaches
            // the wrapper.
            return ResultData.Error(
                ErrorData(
                    ErrorEnum.AUTHENTICATION_ERROR,
                    Throwable("Unable to fetch weight. Unauthorized user."),
                    "Unable to fetch weight. Unauthorized user."
                )
            )
        }
        
        val startLog = "userId: $userId deviceId: $deviceId - Fetching Weight Data with size of $pageSize and in ascending order: $ascendingOrder."
        logMessages.add(startLog)
        
        return when (val result = healthConnectWeightApiWrapper.readWeightData(pageSize, ascendingOrder)) {
            is ResultData.Success -> {
                // Each mapped record carries the user and device ids read at this moment, not the
                // cached fields.
                val weightList = DataMapper.healthConnectRawWeightDataListToWeightList(
                    result.data, 
                    localRepository.getUserId(), 
                    localRepository.getDeviceId()
                )
                logMessages.add("userId: $userId deviceId: $deviceId - Fetched Weight Data: ${weightList.size}")
                aktivoLogger.logI(TAG, logMessages)
                ResultData.Success(weightList)
            }
            
            is ResultData.Error -> {
                // The wrapper's error is returned unchanged, so callers see its ErrorData as is.
                aktivoLogger.logV(TAG, "userId: $userId deviceId: $deviceId - ${result.errorData.message}")
                result
            }
        }
    }

    /**
     * Fetches weight records between the provided start and end times.
     *
     * @param startTime The start time as an ISO-8601 instant string.
     * @param endTime The end time as an ISO-8601 instant string.
     * @return A [ResultData] containing the [List] of [Weight] objects, or an error if the read operation fails or authentication is missing.
     */
    suspend fun getWeightDataList(startTime: String, endTime: String): ResultData<List<Weight>> {
        // As in the paged overload, the collected messages are written only on success.
        val logMessages = mutableListOf<String>()
        
        // If user not available, return an authentication error.
        if (localRepository.getUserId().isEmpty()) {
            // This check runs before the time strings are parsed, so an unauthenticated call
            // returns this error even when the strings are malformed.
            return ResultData.Error(
                ErrorData(
                    ErrorEnum.AUTHENTICATION_ERROR,
                    Throwable("Unable to fetch weight. Unauthorized user."),
                    "Unable to fetch weight. Unauthorized user."
                )
            )
        }
        
        logMessages.add("userId: $userId deviceId: $deviceId - Fetching Weight Data between $startTime and $endTime.")
        
        // Instant.parse throws DateTimeParseException when the text is not an ISO-8601 instant.
        // That exception is not caught here, so it reaches the caller instead of becoming a
        // ResultData.Error.
        val start: Instant = Instant.parse(startTime)
        val end: Instant = Instant.parse(endTime)
        
        return when (val result = healthConnectWeightApiWrapper.readWeightDataByTimeRange(start, end)) {
            is ResultData.Success -> {
                val weightList = DataMapper.healthConnectRawWeightDataListToWeightList(
                    result.data, 
                    localRepository.getUserId(), 
                    localRepository.getDeviceId()
                )
                logMessages.add("userId: $userId deviceId: $deviceId - Fetched Weight Data between $startTime and $endTime: ${weightList.size}")
                aktivoLogger.logI(TAG, logMessages)
                ResultData.Success(weightList)
            }
            
            is ResultData.Error -> {
                aktivoLogger.logV(TAG, "userId: $userId deviceId: $deviceId - ${result.errorData.message}")
                result
            }
        }
    }

    /**
     * Retrieves personalization configuration from local repository or returns a default [Personalizations] object.
     *
     * @return A [Personalizations] object populated with the user's current settings or default values if none are stored.
     */
    private fun getPersonalizations(): Personalizations {
        // A stored value counts as present only when it is non-empty. Gson throws
        // JsonSyntaxException on malformed JSON, so only an empty value falls back to defaults.
        return if (localRepository.getPersonalizations().isNotEmpty()) {
            GsonFactory.getGson().fromJson(localRepository.getPersonalizations(), Personalizations::class.java)
        } else {
            // With defaults, the permission set is built from whatever flag values a fresh
            // Personalizations holds.
            Personalizations()
        }
    }

    /**
     * Retrieves the Health Connect permissions to request, based on the stored personalization settings.
     *
     * @return A set of permission identifiers as [String] values.
     */
    fun allPermissions(): Set<String> {
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Fetching all Health Connect permissions.")
        val personalizations = getPersonalizations()
        // The requested set depends on two flags: activity tracking and health wallet sync.
        // Changing either stored setting changes which permissions are asked for on the next call.
        return healthConnectPermissionsApiWrapper.allPermissions(
            personalizations.androidFilter.additionalConfig.activityTrackingEnabled,
            personalizations.androidFilter.healthWalletConfig.isSyncEnabled
        )
    }

    /**
     * Indicates whether the app can request all Health Connect permissions.
     *
     * @return `true` if all permissions have been requested at most twice; `false` otherwise.
     */
    fun canRequestAllHealthConnectPermissions(): Boolean {
        // The stored count is compared with `<=`. Counts 0, 1 and 2 return true, so three requests
        // pass this check, and a count of 3 or more returns false.
        return localRepository.getHealthConnectAllPermissionsRequestedCount() <= 2
    }

    /**
     * Checks whether the "show activity tracking permission settings" step can be displayed to the user.
     *
     * @return `true` if Health Connect activity tracking permissions were previously denied; `false` otherwise.
     */
    fun canShowActivityTrackingPermissionsSettings(): Boolean {
        // This returns true only for the explicit denied state. Any other stored state, including
        // one that was never asked, returns false.
        val result = localRepository.getHealthConnectActivityTrackingPermissionsData() ==
                PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - canShowActivityTrackingPermission: $result")
        return result
    }

    /**
     * Checks whether the "show all permission settings" step can be displayed to the user.
     *
     * @return `true` if all Health Connect permissions were previously denied; `false` otherwise.
     */
    fun canShowAllPermissionsSettings(): Boolean {
        // This returns true only when the stored all-permissions state is exactly denied.
        val result = localRepository.getHealthConnectAllPermissionsData() ==
                PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - canShowAllPermission: $result")
        return result
    }

    /**
     * Checks whether the "show read data in background permission" step can be displayed to the user.
     *
     * @return `true` if background data read permission was previously denied; `false` otherwise.
     */
    fun canShowReadDataInBackgroundPermissionSettings(): Boolean {
        // Any stored state other than denied keeps this step hidden.
        val result = localRepository.getHealthConnectReadDataInBackgroundPermissionData() == PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - canShowReadDataInBackgroundPermissionSetting: $result")
        return result
    }

    /**
     * Checks whether the "show read historical data permission setting" step can be displayed to the user.
     *
     * @return `true` if read history data permission was previously denied; `false` otherwise.
     */
    fun canShowReadHistoryDataPermissionSettings(): Boolean {
        // Any stored state other than denied keeps this step hidden.
        val result = localRepository.getHealthConnectReadHistoryPermissionData() == PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - canShowReadHistoryDataPermissionSetting: $result")
        return result
    }

    /**
     * Determines whether the "show score generation permission setting" step can be displayed to the user.
     *
     * @return `true` if score generation permissions were previously denied; `false` otherwise.
     */
    fun canShowScoreGenerationPermissionsSettings(): Boolean {
        // Any stored state other than denied keeps this step hidden.
        val result = localRepository.getHealthConnectScoreGenerationPermissionsData() == PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - canShowScoreGeneration: $result")
        return result
    }

}
