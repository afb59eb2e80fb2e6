/*
 * Reads weight, steps, calories, exercise and sleep data through one Health Connect wrapper per
 * data type. DataMapper turns the results into app models tagged with the stored user and device
 * ids, and the class also answers availability and permission questions. Each read method checks
 * for a stored user id, parses an ISO-8601 range, calls a wrapper, maps a successful result, logs
 * and returns a ResultData. Stored personalization JSON decides which permission groups are
 * requested, checked and reported. The sync methods compare the current grants with the server's
 * healthconnect tracker for this user and device, and post an UpdateTrackerStatusForm only when
 * the two differ.
 */
package com.dravatro.aktivocore.controllers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.Keep
import androidx.health.connect.client.HealthConnectClient
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedStepsPerMinute
import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.enums.PermissionEnum
import com.dravatro.aktivocore.data.models.forms.UpdateTrackerStatusForm
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.models.sync.GetChangesByTokenResult
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.data.models.sync.Weight
import com.dravatro.aktivocore.data.repositories.BaseApiRepository
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.ui.permissions.HealthConnectPermissionsLauncher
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
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor is internal, so instances are built only inside this module. Every collaborator
 * is passed in and kept for the controller's lifetime, and no method replaces any of them.
 */
class HealthConnectManagerController internal constructor(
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

    /**
     * TAG and CONTROLLER_TAG hold the same text. The read methods use one or the other, and the
     * sync methods pass that same text as a literal, so all log lines from this class share one
     * tag.
     */
    companion object {
        private const val HEALTH_CONNECT_PACKAGE = "com.google.android.apps.healthdata"
        private const val TAG = "HealthConnectManagerController"
        private const val CONTROLLER_TAG = "HealthConnectManagerController"
    }

    /**
     * These two ids are read once, when the controller is built, and appear only inside log text.
     * The user id checks and the DataMapper calls ask localRepository again each time, so log
     * lines show the ids that were stored at construction.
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
        // Log lines are gathered here and sent in one logI call on success. The error branch logs
        // only the wrapper's message, at verbose level, so the start line is dropped on failure.
        val logMessages = mutableListOf<String>()
        
        // If user not available, return an authentication error.
        if (localRepository.getUserId().isEmpty()) {
            // An empty stored user id stops the call before any wrapper is used. The result is
            // AUTHENTICATION_ERROR, with the same text as both the throwable message and the error
            // message.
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
        
        // A wrapper error is returned as it is, so callers see the wrapper's own ErrorEnum. The
        // raw list is mapped only on success.
        return when (val result = healthConnectWeightApiWrapper.readWeightData(pageSize, ascendingOrder)) {
            is ResultData.Success -> {
                // The user and device ids are read from the repository at this moment, not taken
                // from the cached fields, so each Weight carries the ids stored when the call
                // runs.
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
        // This overload queries by time range instead of by page and order. Apart from that it
        // follows the same check, map and log path as the paged overload above.
        val logMessages = mutableListOf<String>()
        
        // If user not available, return an authentication error.
        if (localRepository.getUserId().isEmpty()) {
            return ResultData.Error(
                ErrorData(
                    ErrorEnum.AUTHENTICATION_ERROR,
                    Throwable("Unable to fetch weight. Unauthorized user."),
                    "Unable to fetch weight. Unauthorized user."
                )
            )
        }
        
        logMessages.add("userId: $userId deviceId: $deviceId - Fetching Weight Data between $startTime and $endTime.")
        
        // Instant.parse accepts only a UTC instant string ending in Z. A string with an offset, or
        // a malformed string, throws DateTimeParseException, which is not caught here and reaches
        // the caller instead of becoming a ResultData.Error.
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
        // The stored JSON string is read twice, once for the emptiness check and once for parsing.
        // An empty string means nothing is saved, so the default Personalizations() supplies every
        // flag that the permission and sync methods read. Gson's fromJson throws on malformed
        // JSON, and every caller of this method would receive that exception.
        return if (localRepository.getPersonalizations().isNotEmpty()) {
            GsonFactory.getGson().fromJson(localRepository.getPersonalizations(), Personalizations::class.java)
        } else {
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
        // The set depends on only two flags: activity tracking and health wallet sync. The
        // read-history and background flags that getAllPermissionsStatus takes are not passed
        // here. The sync methods use this same set as their fallback keys when the status read
        // fails.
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
        // Counts 0, 1 and 2 return true, and 3 or more return false. syncPermissionsDataDeprecated
        // advances this counter: once it reaches 2, that method stops incrementing and stores the
        // DENIED state instead.
        return localRepository.getHealthConnectAllPermissionsRequestedCount() <= 2
    }

    /**
     * Checks whether the "show activity tracking permission settings" step can be displayed to the user.
     *
     * @return `true` if Health Connect activity tracking permissions were previously denied; `false` otherwise.
     */
    fun canShowActivityTrackingPermissionsSettings(): Boolean {
        // The DENIED value is written by syncPermissionsDataDeprecated. It does so when activity
        // tracking is enabled, the required activity permissions are not all granted, and the
        // stored request count is already 2.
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
        // syncPermissionsDataDeprecated writes DENIED here when the granted count differs from the
        // required count of allPermissions and the stored request count is already 2.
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
        // syncReadDataInBackgroundPermission stores DENIED here, on the first check that finds the
        // background read permission missing while its request counter is already 2.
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
        // syncReadHistoryDataPermission stores DENIED here once the read-history permission is
        // found missing while its request counter is already 2.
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
        // syncPermissionsDataDeprecated stores DENIED here when the score generation grants do not
        // cover the full required set and that group's request counter is already 2.
        val result = localRepository.getHealthConnectScoreGenerationPermissionsData() == PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - canShowScoreGeneration: $result")
        return result
    }

    /**
     * Builds a launcher bound to the given activity. When a permission request returns, the
     * callback starts syncPermissionsData on Dispatchers.IO in a new CoroutineScope that nothing
     * keeps. The job is therefore not tied to the activity's lifecycle, and its ResultData is
     * discarded.
     */
    fun createHealthConnectPermissionsLauncher(componentActivity: ComponentActivity): HealthConnectPermissionsLauncher {
        return HealthConnectPermissionsLauncher(
            componentActivity = componentActivity,
            healthConnectPermissionsApiWrapper = healthConnectPermissionsApiWrapper,
            localRepository = localRepository,
            launchHealthConnectPermissionsResult = {
                CoroutineScope(Dispatchers.IO).launch {
                    launchHealthConnectPermissionsResult()
                }
            }
        )
    }

    /**
     * Called after a permission request returns: reports the new permission state to the server.
     */
    private suspend fun launchHealthConnectPermissionsResult() {
        // This delegates to syncPermissionsData, which neither touches the request counters nor
        // stores DENIED states, so a request made through the launcher does not change what the
        // canShow checks return.
        syncPermissionsData()
    }

    /**
     * Reads aggregated active calories for the range and maps each aggregate to an
     * ActiveBurnedCalories tagged with the current ids. A wrapper error is logged at error level
     * and returned unchanged.
     */
    suspend fun getActiveBurnedCalories(
        startTime: String,
        endTime: String
    ): ResultData<List<ActiveBurnedCalories>> {
        val logs = mutableListOf<String>()

        // The missing-user case returns its error without logging it, unlike getDailySteps, which
        // logs the same kind of failure first.
        if (localRepository.getUserId().isEmpty()) {
            val errorMessage = "Unable to fetch active calories burned. Unauthorized user."
            val errorData = ErrorData(
                ErrorEnum.AUTHENTICATION_ERROR,
                Throwable(errorMessage),
                errorMessage
            )
            return ResultData.Error(errorData)
        }

        logs.add("userId: $userId deviceId: $deviceId - Fetching Active Burned Calories between $startTime and $endTime.")

        // Both bounds go through Instant.parse, so a string that is not a UTC instant throws here
        // before the wrapper is called.
        val healthConnectOkGrpcStartTime = Instant.parse(startTime)
        val healthConnectOkGrpcEndTime = Instant.parse(endTime)

        // Success and error both leave the let block as a ResultData of the same list type, so the
        // result can be returned directly. Only the error branch writes to the log.
        val result: ResultData<List<ActiveBurnedCalories>> = healthConnectActiveBurnedCaloriesApiWrapper
            .readAggregatedCaloriesBurnedByTimeRange(
                healthConnectOkGrpcStartTime,
                healthConnectOkGrpcEndTime
            )
            .let { healthConnectAggregatedActiveBurnedCaloriesListResult ->
                when(healthConnectAggregatedActiveBurnedCaloriesListResult){
                    is ResultData.Success -> {
                        val mappedResult = DataMapper.healthConnectAggregatedActiveBurnedCaloriesListToActiveBurnedCaloriesList(
                            healthConnectAggregatedActiveBurnedCaloriesList = healthConnectAggregatedActiveBurnedCaloriesListResult.data,
                            userId = localRepository.getUserId(),
                            deviceId = localRepository.getDeviceId()
                        )
                        logs.add("userId: $userId deviceId: $deviceId - Fetched Active Burned Calories between $startTime and $endTime: ${mappedResult.size}")

                        ResultData.Success(mappedResult)
                    }

                    is ResultData.Error -> {
                        val errorData = healthConnectAggregatedActiveBurnedCaloriesListResult.errorData
                        aktivoLogger.logE(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - ${errorData.message}")

                        healthConnectAggregatedActiveBurnedCaloriesListResult
                    }
                }
            }

        return result
    }

    /**
     * Passes three gates in order. If Health Connect is unavailable or the availability check
     * fails, it returns that error. If the personalization activity tracking flag is off, it
     * returns ACTIVITY_TRACKING_DISABLED. Only after both does it ask the wrapper for the status
     * map of permission strings to granted flags.
     */
    suspend fun getActivityTrackingPermissionsStatus(): ResultData<Map<String, Boolean>> {

        aktivoLogger.logI(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - Fetching Health Connect activity tracking permissions status.")

        val healthConnectAvailability = isAvailable()

        // The when is used as a statement: only the failing branches return, and Success(true)
        // falls through to the personalization check below.
        when (healthConnectAvailability) {
            is ResultData.Success<Boolean> -> {
                if (!healthConnectAvailability.data) {
                    val healthConnectNotAvailableErrorMessage =
                        "Health Connect is not available. " +
                                "Please make sure the Health Connect app is installed and " +
                                "note that it is not supported on work profile."
                    val healthConnectNotAvailableError = ErrorData(
                        ErrorEnum.HEALTH_CONNECT_NOT_AVAILABLE_ERROR,
                        Throwable(healthConnectNotAvailableErrorMessage),
                        healthConnectNotAvailableErrorMessage
                    )
                    aktivoLogger.logE(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - $healthConnectNotAvailableErrorMessage")
                    return ResultData.Error(healthConnectNotAvailableError)
                }
            }

            is ResultData.Error -> {
                aktivoLogger.logE(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - ${healthConnectAvailability.errorData.message}")
                return healthConnectAvailability
            }
        }

        val personalizations = getPersonalizations()

        if (personalizations.androidFilter.additionalConfig.activityTrackingEnabled)
            return healthConnectPermissionsApiWrapper.getActivityTrackingPermissionsStatus()
        else {
            val errorMessage =
                "The function you are attempting to use is currently disabled in the Aktivo Core SDK.\nPlease contact the support team for further assistance."
            aktivoLogger.logE(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - $errorMessage")
            return ResultData.Error(
                ErrorData(
                    ErrorEnum.ACTIVITY_TRACKING_DISABLED,
                    Throwable(errorMessage),
                    errorMessage
                )
            )
        }
    }

    /**
     * Uses the same availability gate as the activity tracking status but no feature gate.
     * Instead, all four personalization flags are passed to the wrapper, which decides which
     * permission keys appear in the returned map.
     */
    suspend fun getAllPermissionsStatus(): ResultData<Map<String, Boolean>> {

        aktivoLogger.logI(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - Fetching Health Connect permissions status.")

        val healthConnectAvailability = isAvailable()

        when (healthConnectAvailability) {
            is ResultData.Success<Boolean> -> {
                if (!healthConnectAvailability.data) {
                    val healthConnectNotAvailableErrorMessage =
                        "Health Connect is not available. " +
                                "Please make sure the Health Connect app is installed and " +
                                "note that it is not supported on work profile."
                    val healthConnectNotAvailableError = ErrorData(
                        ErrorEnum.HEALTH_CONNECT_NOT_AVAILABLE_ERROR,
                        Throwable(healthConnectNotAvailableErrorMessage),
                        healthConnectNotAvailableErrorMessage
                    )
                    aktivoLogger.logE(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - $healthConnectNotAvailableErrorMessage")
                    return ResultData.Error(healthConnectNotAvailableError)
                }
            }

            is ResultData.Error -> {
                aktivoLogger.logE(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - ${healthConnectAvailability.errorData.message}")
                return healthConnectAvailability
            }
        }

        val personalizations = getPersonalizations()
        val isActivityTrackingEnabled = personalizations.androidFilter.additionalConfig.activityTrackingEnabled
        val healthConnectReadHistoryDataEnabled = personalizations.androidFilter.healthConnectConfigs.readHistoryDataEnabled
        val healthConnectReadDataInBackgroundEnabled = personalizations.androidFilter.healthConnectConfigs.readDataInBackgroundEnabled
        val healthWalletSyncEnabled = personalizations.androidFilter.healthWalletConfig.isSyncEnabled

        return healthConnectPermissionsApiWrapper.getAllPermissionsStatus(
            activityTrackingEnabled = isActivityTrackingEnabled,
            readHistoryDataEnabled = healthConnectReadHistoryDataEnabled,
            readDataInBackgroundEnabled = healthConnectReadDataInBackgroundEnabled,
            syncHealthWalletData = healthWalletSyncEnabled
        )
    }

    /**
     * A thin pass-through with no user id or availability check. The token is whatever string the
     * caller supplies, for example one returned earlier by getChangesToken.
     */
    suspend fun getChangesByToken(
        token: String
    ): ResultData<GetChangesByTokenResult> {
        aktivoLogger.logI(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - Fetching Health Connect Changes by token.")
        return healthConnectChangesTokenApiWrapper.getChangesByToken(token)
    }

    /**
     * Logs, then returns the wrapper's token result unchanged. The stored next-changes token in
     * the database is written elsewhere in this class only when the sync methods clear it.
     */
    suspend fun getChangesToken(
    ): ResultData<String> {
        aktivoLogger.logI(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - Fetching Health Connect Changes Token.")
        return healthConnectChangesTokenApiWrapper.getChangesToken()
    }

    /**
     * Reads steps aggregated over the range and maps them to DailyStep entries tagged with the ids
     * stored at call time. Start and end lines are logged together on success.
     */
    suspend fun getDailySteps(
        startTime: String,
        endTime: String
    ): ResultData<List<DailyStep>> {
        val logs = mutableListOf<String>()

        if (localRepository.getUserId().isEmpty()) {
            val errorMessage = "Unable to fetch daily steps. Unauthorized user."
            val errorData = ErrorData(
                ErrorEnum.AUTHENTICATION_ERROR,
                Throwable(errorMessage),
                errorMessage
            )
            aktivoLogger.logE(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - $errorMessage")
            return ResultData.Error(errorData)
        }

        logs.add("userId: $userId deviceId: $deviceId - Fetching Daily Steps between $startTime and $endTime.")

        // Both bounds are parsed with Instant.parse, so a string that is not a UTC instant throws
        // before the steps wrapper runs.
        val healthConnectOkGrpcStartTime = Instant.parse(startTime)
        val healthConnectOkGrpcEndTime = Instant.parse(endTime)

        val result: ResultData<List<DailyStep>> = healthConnectStepsApiWrapper
            .readAggregatedStepsByTimeRange(
                healthConnectOkGrpcStartTime,
                healthConnectOkGrpcEndTime
            )
            .let {
                when(it){
                    is ResultData.Success -> {
                        val mappedResult = DataMapper.healthConnectAggregatedStepsListToDailySteps(
                            aggregatedStepsList = it.data,
                            userId = localRepository.getUserId(),
                            deviceId = localRepository.getDeviceId()
                        )

                        logs.add("userId: $userId deviceId: $deviceId - Fetched Daily Steps between $startTime and $endTime: ${mappedResult.size}")

                        aktivoLogger.logI(CONTROLLER_TAG, logs)
                        ResultData.Success(mappedResult)
                    }

                    is ResultData.Error -> {
                        val errorData = it.errorData
                        // Unlike the other read methods, this error log line carries only the
                        // wrapper message, without the user and device ids.
                        aktivoLogger.logE(CONTROLLER_TAG, errorData.message)
                        it
                    }
                }
            }

        return result
    }

    /**
     * Fetches exercise sessions between the given start and end times.
     *
     * @param startTime The start time of the time range as an ISO-8601 string.
     * @param endTime The end time of the time range as an ISO-8601 string.
     * @return [ResultData.Success] containing a list of [Exercise] objects if successful,
     *         or [ResultData.Error] with an appropriate [ErrorData] if an error occurs.
     */
    suspend fun getExerciseSessions(startTime: String, endTime: String): ResultData<List<Exercise>> {
        // The error log is written before the auth error is returned, so a missing user shows in
        // the logs for this read but not for the weight or sleep reads.
        val currentLogData = mutableListOf<String>()
        if (localRepository.getUserId().isEmpty()) {
            val errorMsg = "Unable to fetch exercise session. Unauthorized user."
            aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - $errorMsg")
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.AUTHENTICATION_ERROR,
                    throwable = Throwable(errorMsg),
                    message = errorMsg
                )
            )
        }
        currentLogData.add(
            "userId: $userId deviceId: $deviceId - Fetching Exercise Sessions between $startTime and $endTime."
        )
        val startTimeInstant: Instant = Instant.parse(startTime)
        val endTimeInstant: Instant = Instant.parse(endTime)
        // The when is exhaustive over ResultData and both branches return, so the method needs no
        // trailing return.
        when (val result = healthConnectExerciseApiWrapper.readExerciseSessionsByTimeRange(
            startTimeInstant,
            endTimeInstant
        )) {
            is ResultData.Success -> {
                val dataList = result.data
                val finalDataList =
                    DataMapper.healthConnectRawExerciseSessionListToExercises(
                        dataList,
                        localRepository.getUserId(),
                        localRepository.getDeviceId()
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
        if (localRepository.getUserId().isEmpty()) {
            val errorMsg = "Unable to fetch exercise session. Unauthorized user."
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.AUTHENTICATION_ERROR,
                    throwable = Throwable(errorMsg),
                    message = errorMsg
                )
            )
        }
        currentLogData.add(
            "userId: $userId deviceId: $deviceId - Fetching Exercise Sessions between $startTime and $endTime."
        )
        val startTimeInstant: Instant = Instant.parse(startTime)
        val endTimeInstant: Instant = Instant.parse(endTime)

        // This method differs from getExerciseSessions only in this wrapper call. Both feed the
        // raw sessions into the same DataMapper function.
        when (val result = healthConnectExerciseApiWrapper.readExerciseSessionsWithMetricsByTimeRange(
            startTimeInstant,
            endTimeInstant
        )) {
            is ResultData.Success -> {
                val dataList = result.data
                val finalDataList =
                    DataMapper.healthConnectRawExerciseSessionListToExercises(
                        dataList,
                        localRepository.getUserId(),
                        localRepository.getDeviceId()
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
     * Only the availability gate runs. There is no personalization check, so score generation
     * status is returned whatever the activity tracking or sync flags hold.
     */
    suspend fun getScoreGenerationPermissionsStatus(): ResultData<Map<String, Boolean>> {
        // This one string variable is overwritten for each log line rather than collected into a
        // list, so each message is logged as soon as it is built.
        var currentLogData = "userId: $userId deviceId: $deviceId - Fetching Health Connect score generation permissions status."
        aktivoLogger.logI(TAG, currentLogData)
        when (val availability = isAvailable()) {
            is ResultData.Success -> {
                if (!availability.data) {
                    currentLogData =
                        "userId: $userId deviceId: $deviceId - Health Connect is not available. Please make sure the Health Connect app is installed and note that it is not supported on work profile."

                    aktivoLogger.logE(TAG, currentLogData)

                    return ResultData.Error(
                        ErrorData(
                            errorEnum = ErrorEnum.HEALTH_CONNECT_NOT_AVAILABLE_ERROR,
                            throwable = Throwable(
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
                return availability
            }
        }

        // Reached only when availability returned Success(true). The wrapper's ResultData is
        // returned without mapping or extra logging.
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
        // The auth failure returns without a log line. The success path logs the start and end
        // lines in a single logI call.
        if (localRepository.getUserId().isEmpty()) {
            val errorMsg = "Unable to fetch sleep session. Unauthorized user."
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.AUTHENTICATION_ERROR,
                    throwable = Throwable(errorMsg),
                    message = errorMsg
                )
            )
        }
        currentLogData.add(
            "userId: $userId deviceId: $deviceId - Fetching Sleep Sessions between $startTime and $endTime."
        )
        val startTimeInstant: Instant = Instant.parse(startTime)
        val endTimeInstant: Instant = Instant.parse(endTime)
        // The result is matched inline, and both branches return. A wrapper error keeps its own
        // ErrorEnum and message.
        when (val result = healthConnectSleepApiWrapper.readSleepSessionsByTimeRange(
            startTimeInstant,
            endTimeInstant
        )) {
            is ResultData.Success -> {
                val dataList = result.data
                val finalDataList =
                    DataMapper.healthConnectRawSleepSessionListToSleepList(
                        dataList,
                        localRepository.getUserId(),
                        localRepository.getDeviceId()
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

    /**
     * Splits the range into windows of one calendar day and reads per-minute aggregates window by
     * window. It collects every window's results, then maps them all at once, so one returned list
     * covers the whole range.
     */
    suspend fun getStepsPerMinute(startTime: String, endTime: String): ResultData<List<StepPerMinute>> {
        val logs = mutableListOf<String>()

        if (localRepository.getUserId().isEmpty()) {
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.AUTHENTICATION_ERROR,
                    throwable = Throwable("Unable to fetch steps per minute. Unauthorized user."),
                    message = "Unable to fetch steps per minute. Unauthorized user."
                )
            )
        }

        logs.add("userId: $userId deviceId: $deviceId - Fetching Steps Per Minute between $startTime and $endTime.")

        // Parse the start and end times
        var currentStartTime = ZonedDateTime.parse(startTime)
        // ZonedDateTime.parse needs a zone or offset in the text. plusDays keeps the local time of
        // day, so across a daylight-saving change a window may last 23 or 25 hours.
        val endDateTime = ZonedDateTime.parse(endTime)

        // List to store response
        val responses: MutableList<HealthConnectAggregatedStepsPerMinute> = mutableListOf()

        // Loop over the time range one day at a time
        while (currentStartTime.isBefore(endDateTime)) {
            // Add one day to the current start time
            val currentEndTime = currentStartTime.plusDays(1).let { if (it.isAfter(endDateTime)) endDateTime else it }

            // Windows are whole days counted from startTime, and the last one is clipped so it
            // ends at endTime.
            logs.add("userId: $userId deviceId: $deviceId - Fetching Steps Per Minute between $currentStartTime and $currentEndTime.")

            // Convert to Instant for the API call
            val currentStartInstant = currentStartTime.toInstant()
            // The window bounds are turned into Instants, so the wrapper receives absolute times
            // whatever zone the input strings used.
            val currentEndInstant = currentEndTime.toInstant()

            when (val data = healthConnectStepsApiWrapper.readAggregatedStepsPerMinuteByTimeRange(
                startTime = currentStartInstant,
                endTime = currentEndInstant
            )) {
                is ResultData.Success -> {
                    // Add the current response to the list
                    responses.addAll(data.data)
                }
                is ResultData.Error -> {
                    // The first failing window ends the whole call with that error, and responses
                    // already collected from earlier windows are discarded.
                    return data
                }
            }

            // Update currentStartTime to be the current end time for the next iteration
            currentStartTime = currentEndTime
        }

        // Map the response to Steps Per Minute entity
        val stepsPerMinute = DataMapper.healthConnectAggregatedStepsPerMinuteListToStepsPerMinute(
            aggregatedStepsPerMinuteList = responses,
            userId = localRepository.getUserId(),
            deviceId = localRepository.getDeviceId()
        )

        logs.add("userId: $userId deviceId: $deviceId - Fetched Steps Per Minute between $startTime and $endTime: ${stepsPerMinute.size}")

        aktivoLogger.logI(
            tag = TAG,
            messages = logs
        )

        return ResultData.Success(
            data = stepsPerMinute
        )
    }

    /**
     * Reads aggregated total calories for the parsed range and maps them with the ids read now.
     * Errors are logged with the user and device ids and returned unchanged.
     */
    suspend fun getTotalBurnedCalories(startTime: String, endTime: String): ResultData<List<TotalBurnedCalories>>  {
        val logs = mutableListOf<String>()

        if (localRepository.getUserId().isEmpty()) {
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.AUTHENTICATION_ERROR,
                    throwable = Throwable("Unable to fetch total calories burned. Unauthorized user."),
                    message = "Unable to fetch total calories burned. Unauthorized user."
                )
            )
        }

        logs.add("userId: $userId deviceId: $deviceId - Fetching Total Burned Calories between $startTime and $endTime.")

        // Like the other range reads, a start or end string that is not a UTC instant makes
        // Instant.parse throw before the wrapper is called.
        val startDate = Instant.parse(startTime)
        val endDate = Instant.parse(endTime)

        // API call
        when (val data = healthConnectTotalCaloriesBurnedApiWrapper.readAggregatedCaloriesBurnedByTimeRange(startDate, endDate)) {
            is ResultData.Success -> {
                // Map response
                val totalCaloriesBurned = DataMapper.healthConnectAggregatedTotalBurnedCaloriesListToTotalBurnedCaloriesList(
                    healthConnectAggregatedTotalBurnedCaloriesList = data.data,
                    userId = localRepository.getUserId(),
                    deviceId = localRepository.getDeviceId()
                )

                logs.add("userId: $userId deviceId: $deviceId - Fetched Total Burned Calories between $startTime and $endTime: ${totalCaloriesBurned.size}")

                aktivoLogger.logI(
                    tag = TAG,
                    messages = logs
                )

                return ResultData.Success(
                    data = totalCaloriesBurned
                )
            }
            is ResultData.Error -> {
                aktivoLogger.logE(
                    tag = TAG,
                    message = "userId: $userId deviceId: $deviceId - ${data.errorData.message}"
                )

                return data
            }
        }
    }

    @Keep
    fun installHealthConnect(context: Context): ResultData<Unit> {
        // An unsupported device gets HEALTH_CONNECT_NOT_SUPPORTED_ERROR before anything is logged
        // or launched.
        if (!healthConnectPermissionsApiWrapper.isDeviceSupported()) {
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.HEALTH_CONNECT_NOT_SUPPORTED_ERROR,
                    throwable = Throwable("Health Connect is not supported."),
                    message = "Health Connect is not supported."
                )
            )
        }

        aktivoLogger.logI(
            tag = TAG,
            message = "userId: $userId deviceId: $deviceId - Installing Health Connect."
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setPackage("com.android.vending")
            data = Uri.parse("market://details").buildUpon()
                .appendQueryParameter("id", "com.google.android.apps.healthdata")
                .appendQueryParameter("url", "healthconnect://onboarding")
                .build()
        }

        // startActivity is not wrapped in a try block here, unlike openPermissionsSettings, so an
        // ActivityNotFoundException or similar reaches the caller. The Success result means only
        // that the launch call returned.
        context.startActivity(intent)

        return ResultData.Success(data = Unit)
    }

    @Keep
    suspend fun isActiveBurnedCaloriesPermissionGranted(): Boolean {
        return healthConnectPermissionsApiWrapper.isActiveBurnedCaloriesPermissionsGranted()
    }

    /**
     * This is the gate that the permission status methods and openPermissionsSettings call first.
     * Success(false) means unavailable, and an Error means the check itself failed.
     */
    @Keep
    fun isAvailable(): ResultData<Boolean> {
        aktivoLogger.logI(
            tag = TAG,
            message = "userId: $userId deviceId: $deviceId - Checking if Health Connect is available."
        )

        return healthConnectPermissionsApiWrapper.isAvailable()
    }

    @Keep
    fun isDeviceSupported(): Boolean {
        aktivoLogger.logI(
            tag = TAG,
            message = "userId: $userId deviceId: $deviceId - Checking if Device is supported by Health Connect."
        )

        return healthConnectPermissionsApiWrapper.isDeviceSupported()
    }

    @Keep
    suspend fun isExercisePermissionGranted(): Boolean {
        return healthConnectPermissionsApiWrapper.isExercisePermissionsGranted()
    }

    @Keep
    fun isGoogleFitInstalled(context: Context): Boolean {
        return healthConnectPermissionsApiWrapper.isGoogleFitInstalled(context)
    }

    /**
     * These three groups answer separate questions. The Enabled checks read the personalization
     * flag, the PermissionGranted checks ask the wrapper about the current grant, and the
     * Supported checks ask whether the feature exists on the device.
     */
    @Keep
    fun isReadDataInBackgroundEnabled(): Boolean {
        return getPersonalizations().androidFilter.healthConnectConfigs.readDataInBackgroundEnabled
    }

    @Keep
    suspend fun isReadDataInBackgroundPermissionGranted(): Boolean {
        return healthConnectPermissionsApiWrapper.isReadDataInBackgroundPermissionGranted()
    }

    @Keep
    fun isReadDataInBackgroundSupported(): Boolean {
        return healthConnectPermissionsApiWrapper.isReadDataInBackgroundSupported()
    }

    @Keep
    fun isReadHistoryDataEnabled(): Boolean {
        return getPersonalizations().androidFilter.healthConnectConfigs.readHistoryDataEnabled
    }

    @Keep
    suspend fun isReadHistoryDataPermissionGranted(): Boolean {
        return healthConnectPermissionsApiWrapper.isReadHistoryDataPermissionGranted()
    }

    @Keep
    fun isReadHistoryDataSupported(): Boolean {
        return healthConnectPermissionsApiWrapper.isReadHistoryDataSupported()
    }

    @Keep
    suspend fun isSleepPermissionGranted(): Boolean {
        return healthConnectPermissionsApiWrapper.isSleepPermissionsGranted()
    }

    @Keep
    suspend fun isStepsPermissionGranted(): Boolean {
        return healthConnectPermissionsApiWrapper.isStepsPermissionsGranted()
    }

    @Keep
    suspend fun isTotalCaloriesBurnedPermissionGranted(): Boolean {
        return healthConnectPermissionsApiWrapper.isTotalCaloriesBurnedPermissionsGranted()
    }

    @Keep
    fun launchGoogleFitInDevice(context: Context) {
        healthConnectPermissionsApiWrapper.launchGoogleFitInDevice(context)
    }

    @Keep
    fun launchGoogleFitInPlayStore(context: Context) {
        healthConnectPermissionsApiWrapper.launchGoogleFitInPlayStore(context)
    }

    @Keep
    fun openPermissionsSettings(context: Context): ResultData<Unit> {
        // The try covers the availability check as well as the launch, so an exception from either
        // is turned into HEALTH_CONNECT_UNKNOWN_ERROR. The early returns inside the try are
        // unaffected by the catch.
        try {
            aktivoLogger.logI(
                tag = TAG,
                message = "userId: $userId deviceId: $deviceId - Opening Health Connect permissions settings."
            )

            when (val data = isAvailable()) {
                is ResultData.Success -> {
                    if (!data.data) {
                        aktivoLogger.logE(
                            tag = TAG,
                            message = "userId: $userId deviceId: $deviceId - Health Connect is not available. Please make sure the Health Connect app is installed and note that it is not supported on work profile."
                        )

                        return ResultData.Error(
                            ErrorData(
                                errorEnum = ErrorEnum.HEALTH_CONNECT_NOT_AVAILABLE_ERROR,
                                throwable = Throwable("Health Connect is not available. Please make sure the Health Connect app is installed and note that it is not supported on work profile."),
                                message = "Health Connect is not available. Please make sure the Health Connect app is installed and note that it is not supported on work profile."
                            )
                        )
                    }
                }

                is ResultData.Error -> {
                    aktivoLogger.logE(
                        tag = TAG,
                        message = "userId: $userId deviceId: $deviceId - ${data.errorData.message}"
                    )

                    return data
                }
            }

            // HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS opens Health Connect's own
            // settings screen, so the user changes grants there and not inside the app.
            context.startActivity(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS))

            return ResultData.Success(
                data = Unit
            )
        } catch (exception: Exception) {
            aktivoLogger.logE(
                tag = TAG,
                messages = listOf(
                    "userId: $userId deviceId: $deviceId - Something went wrong when opening Health Connect permissions settings",
                    exception.toString()
                )
            )

            // The caught exception is wrapped as the cause of a new Throwable. Its text reaches
            // only the log line above, and the caller sees a fixed message.
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                    throwable = Throwable(exception),
                    message = "Something went wrong when launching Health Connect app. Please make sure Health Connect app is installed."
                )
            )
        }
    }

    /**
     * These permission strings become extra keys in the maps that the sync methods send to the
     * server, each with its own granted flag.
     */
    @Keep
    fun readDataInBackgroundPermission(): Set<String> {
        return healthConnectPermissionsApiWrapper.readDataInBackgroundPermission()
    }

    @Keep
    fun readHistoryDataPermission(): Set<String> {
        return healthConnectPermissionsApiWrapper.readHistoryDataPermission()
    }

    @Keep
    fun requestPermissionsActivityContract(): ResultData<ActivityResultContract<Set<String>, Set<String>>> {
        aktivoLogger.logI(
            tag = TAG,
            message = "userId: $userId deviceId: $deviceId - Requesting Health Connect permissions activity contract."
        )

        return ResultData.Success(
            data = healthConnectPermissionsApiWrapper.requestActivityContract()
        )
    }

    @Keep
    fun requiredActivityTrackingPermissions(): Set<String> {
        aktivoLogger.logI(
            tag = TAG,
            message = "userId: $userId deviceId: $deviceId - Fetching required Activity Tracking Health Connect permissions."
        )

        return healthConnectPermissionsApiWrapper.requiredActivityTrackingPermissions()
    }

    @Keep
    fun requiredScoreGenerationPermissions(): Set<String> {
        aktivoLogger.logI(
            tag = TAG,
            message = "userId: $userId deviceId: $deviceId - Fetching required Score Generation Health Connect permissions."
        )

        return healthConnectPermissionsApiWrapper.requiredScoreGenerationPermissions()
    }

    /**
     * Reads current grants for every personalization-enabled group and compares them with the
     * server's tracker for this user and device. It returns Success without posting when nothing
     * differs. Otherwise it clears any stored next-changes token, merges the read-history and
     * background grants, and posts the full status form. It does not change the request counters.
     */
    suspend fun syncPermissionsData(): ResultData<Unit> {
        val personalizations = getPersonalizations()
        val activityPermissionsConfig = personalizations.androidFilter.additionalConfig.activityTrackingEnabled
        val historyPermissionsConfig = personalizations.androidFilter.healthConnectConfigs.readHistoryDataEnabled
        val bgPermissionsConfig = personalizations.androidFilter.healthConnectConfigs.readDataInBackgroundEnabled
        val healthConnectSyncConfig = personalizations.androidFilter.healthWalletConfig.isSyncEnabled

        // The map is mutable because read-history and background entries are merged into it later.
        // On error the fallback keys come from allPermissions(), all set to false.
        val priorityPermissionStatus: MutableMap<String, Boolean> = when (val result = healthConnectPermissionsApiWrapper.getAllPermissionsStatus(
            activityTrackingEnabled = activityPermissionsConfig,
            readHistoryDataEnabled = historyPermissionsConfig,
            readDataInBackgroundEnabled = bgPermissionsConfig,
            syncHealthWalletData = healthConnectSyncConfig
        )) {
            is ResultData.Success -> result.data.toMutableMap()
            is ResultData.Error -> {
                aktivoLogger.logE(tag = "HealthConnectManagerController", message = result.errorData.message)
                allPermissions().associateWith { false }.toMutableMap()
            }
        }

        // The score generation and activity tracking statuses are only fetched; their errors are logged
        when (val result = healthConnectPermissionsApiWrapper.getScoreGenerationPermissionsStatus()) {
            is ResultData.Success -> result.data
            is ResultData.Error -> {
                aktivoLogger.logE(tag = "HealthConnectManagerController", message = result.errorData.message)
                requiredScoreGenerationPermissions().associateWith { false }
            }
        }

        // The if has no braces, so it governs only the when below it. With activity tracking off,
        // that status is not fetched at all.
        if (activityPermissionsConfig)
            when (val result = healthConnectPermissionsApiWrapper.getActivityTrackingPermissionsStatus()) {
                is ResultData.Success -> result.data
                is ResultData.Error -> {
                    aktivoLogger.logE(tag = "HealthConnectManagerController", message = result.errorData.message)
                    requiredActivityTrackingPermissions().associateWith { false }
                }
            }


        // If the tracker status fetch fails, the method returns that error at once, before any
        // comparison, token reset or upload.
        val currentTrackersInfo = when (val result = baseApiRepository.getTrackerStatus()) {
            is ResultData.Success -> result.data
            is ResultData.Error -> {
                aktivoLogger.logE(tag = "HealthConnectManagerController", message = result.errorData.message)
                return result
            }
        }
        // The first tracker whose type is healthconnect and whose user and device ids match the
        // stored ones is used. If there is none, the server list is empty and any non-empty local
        // map counts as changed through the size check.
        val healthConnectCurrentTrackerInfo = currentTrackersInfo.find {
            it.type == "healthconnect" && it.deviceUserId == localRepository.getUserId() && it.deviceId == localRepository.getDeviceId()
        }
        val healthConnectCurrentPermissionStatusInfo = healthConnectCurrentTrackerInfo?.permissions?.map {
            Pair(it.permission, it.status)
        } ?: listOf()
        // Only the exact string granted becomes true. Any other server status, such as revoked or
        // rejected, becomes false for the comparison.
        val healthConnectCurrentPermissionStatusInfoInBool = healthConnectCurrentPermissionStatusInfo.map {
            Pair(it.first, it.second == "granted")
        }
        aktivoLogger.logI(
            tag = "HealthConnectManagerController",
            message = "userId: $userId deviceId: $deviceId - healthconnect permissions status from server: $healthConnectCurrentPermissionStatusInfo"
        )

        // If any permissions differ from what is stored on server then notify else not worry
        val hasPermissionStatusChanged = priorityPermissionStatus.size != healthConnectCurrentPermissionStatusInfoInBool.size ||
            priorityPermissionStatus.any { (permission, status) ->
                val currentStatus: Boolean? = healthConnectCurrentPermissionStatusInfoInBool.find {
                    it.first == permission
                }?.second
                currentStatus != null && currentStatus != status
            }
        aktivoLogger.logI(
            tag = "HealthConnectManagerController",
            message = "userId: $userId deviceId: $deviceId - permissions status changed: $hasPermissionStatusChanged"
        )
        // When nothing changed, the stored changes token is kept and the server is not called
        // again.
        if (!hasPermissionStatusChanged)
            return ResultData.Success(Unit)

        when (val result = databaseController.getSyncInfo()) {
            is ResultData.Success -> {
                // The token is cleared only when one is stored, by writing an empty string. If the
                // sync info cannot be read, the error is logged and the upload still goes ahead.
                if (result.data.healthConnectNextChangesToken.isNotEmpty()) {
                    aktivoLogger.logI(
                        tag = "HealthConnectManagerController",
                        message = "userId: $userId deviceId: $deviceId - Resetting Health Connect next changes token."
                    )
                    databaseController.updateHealthConnectNextChangesToken("")
                }
            }

            is ResultData.Error -> {
                aktivoLogger.logE(
                    tag = "HealthConnectManagerController", message = result.errorData.message
                )
            }
        }

        // This is computed before the read-history and background entries are merged, so only the
        // base permissions decide connected or disconnected. If every base permission is false and
        // read-history is granted, the tracker is still reported disconnected.
        val allPermissionsNotGranted = priorityPermissionStatus.none { it.value }
        aktivoLogger.logI(
            tag = "HealthConnectManagerController",
            message = "userId: $userId deviceId: $deviceId - allPermissionsNotGranted: $allPermissionsNotGranted"
        )

        priorityPermissionStatus.putAll(
            readHistoryDataPermission().associateWith {
                // associateWith is inline, so the suspend wrapper call runs once per permission
                // string. Each result overwrites any entry with the same key that
                // getAllPermissionsStatus already put in the map.
                healthConnectPermissionsApiWrapper.isReadHistoryDataPermissionGranted()
            }
        )
        priorityPermissionStatus.putAll(
            readDataInBackgroundPermission().associateWith {
                healthConnectPermissionsApiWrapper.isReadDataInBackgroundPermissionGranted()
            }
        )

        // A granted permission is sent as granted. Otherwise the server's last status is reused,
        // with granted turned into revoked and a missing entry sent as rejected. For example, the
        // server has X granted and X is now false, so revoked is sent. If the server has Y as
        // rejected, rejected is sent again.
        val permissionsFormArray = priorityPermissionStatus.map { (permission, isGranted) ->
            val granted = if (isGranted) "granted" else {
                val currentStatus = healthConnectCurrentPermissionStatusInfo.find {
                    it.first == permission
                }?.second ?: "rejected"

                if (currentStatus == "granted") "revoked" else currentStatus
            }
            UpdateTrackerStatusForm.Permission(
                permission = permission,
                status = granted
            )
        }
        // The status sent is disconnected only when none of the base permissions is granted. One
        // granted base permission is enough for connected.
        val trackerStatus = if (allPermissionsNotGranted) "disconnected" else "connected"
        when (
            val result = baseApiRepository.updateTrackerStatus(
                updateTrackerStatusForm = UpdateTrackerStatusForm(
                    type = "healthconnect",
                    deviceUserId = localRepository.getUserId(),
                    deviceId = localRepository.getDeviceId(),
                    status = trackerStatus,
                    permissions = permissionsFormArray
                )
            )
        ) {
            is ResultData.Success -> {
                return ResultData.Success(Unit)
            }

            is ResultData.Error -> {
                aktivoLogger.logE(
                    tag = "HealthConnectManagerController",
                    message = "userId: $userId deviceId: $deviceId - ${result.errorData.message}"
                )
                // An upload failure is logged with the ids and returned, but the changes token has
                // already been cleared by then.
                return result
            }
        }
    }

    /**
     * Like syncPermissionsData, it compares and uploads permission states. It also counts
     * unsuccessful checks for the all, score generation and activity tracking groups, storing
     * DENIED once a group has been checked incomplete with its counter already at 2. It passes
     * false for the read-history and background flags when reading the base status.
     */
    suspend fun syncPermissionsDataDeprecated(): ResultData<Unit> {
        val personalizations = getPersonalizations()
        val includeActivityTracking = personalizations.androidFilter.additionalConfig.activityTrackingEnabled
        val includeSync = personalizations.androidFilter.healthWalletConfig.isSyncEnabled

        // The read-history and background flags are forced to false here, so those permissions are
        // not in the base map. They are added only later, after the change check.
        val permissionsStatus = healthConnectPermissionsApiWrapper.getAllPermissionsStatus(
            activityTrackingEnabled = includeActivityTracking,
            readHistoryDataEnabled = false,
            readDataInBackgroundEnabled = false,
            syncHealthWalletData = includeSync,
        ).let { result ->
            val permissions = if (result is ResultData.Success) {
                result.data
            } else {
                aktivoLogger.logE(TAG, (result as ResultData.Error).errorData.message)
                allPermissions().associateWith { false }
            }
            // The required count uses the same two flags as the status read. For example, five
            // required and four granted means 4 != 5, so the all-permissions counter moves on. A
            // fallback map from an error has every value false, so its granted count is zero.
            val allPermissionsRequiredCount = healthConnectPermissionsApiWrapper.allPermissions(
                activityTrackingEnabled = includeActivityTracking,
                syncHealthWalletData = includeSync,
            ).size
            val grantedAllPermissionsCount = permissions.count { it.value }
            if (grantedAllPermissionsCount != allPermissionsRequiredCount) {
                // After two requests the permissions are treated as denied.
                val permissionRequestedCount = localRepository.getHealthConnectAllPermissionsRequestedCount()
                // The counter goes 0 to 1 to 2 on successive incomplete checks. The third
                // incomplete check, with the counter at 2, stores DENIED and leaves the counter at
                // 2. Nothing in this class resets the counter.
                if (permissionRequestedCount >= 2) {
                    localRepository.setHealthConnectAllPermissionsData(
                        PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED,
                    )
                } else {
                    localRepository.putHealthConnectAllPermissionsRequestedCount(permissionRequestedCount + 1)
                }
            }
            // The map returned to permissionsStatus is mutable because the read-history and
            // background grants are written into it further down.
            permissions.toMutableMap()
        }
        // This block only updates the score generation counter and DENIED state. Its permission
        // map is not added to permissionsStatus or sent to the server.
        healthConnectPermissionsApiWrapper.getScoreGenerationPermissionsStatus().let { result ->
            val permissions = if (result is ResultData.Success) {
                result.data
            } else {
                aktivoLogger.logE(TAG, (result as ResultData.Error).errorData.message)
                requiredScoreGenerationPermissions().associateWith { false }
            }
            val requiredScoreGenerationPermissionsCount = healthConnectPermissionsApiWrapper.requiredScoreGenerationPermissions().size
            val grantedScoreGenerationPermissionsCount = permissions.count { it.value }
            if (grantedScoreGenerationPermissionsCount != requiredScoreGenerationPermissionsCount) {
                val permissionRequestedCount = localRepository.getHealthConnectScoreGenerationPermissionsRequestedCount()
                if (permissionRequestedCount >= 2) {
                    localRepository.setHealthConnectScoreGenerationPermissionsData(
                        PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED,
                    )
                } else {
                    localRepository.putHealthConnectScoreGenerationPermissionsRequestedCount(permissionRequestedCount + 1)
                }
            }
        }
        // Activity tracking grants are counted only when that flag is on. Like the score
        // generation block, this affects only the local counter and state, not the uploaded form.
        if (includeActivityTracking) {
            healthConnectPermissionsApiWrapper.getActivityTrackingPermissionsStatus().let { result ->
                val permissions = if (result is ResultData.Success) {
                    result.data
                } else {
                    aktivoLogger.logE(TAG, (result as ResultData.Error).errorData.message)
                    requiredActivityTrackingPermissions().associateWith { false }
                }
                val requiredPermissionsCount = healthConnectPermissionsApiWrapper.requiredActivityTrackingPermissions().size
                val grantedPermissionsCount = permissions.count { it.value }
                if (grantedPermissionsCount != requiredPermissionsCount) {
                    val permissionRequestedCount = localRepository.getHealthConnectActivityTrackingPermissionsRequestedCount()
                    if (permissionRequestedCount >= 2) {
                        localRepository.setHealthConnectActivityTrackingPermissionsData(
                            PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED,
                        )
                    } else {
                        localRepository.putHealthConnectActivityTrackingPermissionsRequestedCount(permissionRequestedCount + 1)
                    }
                }
            }
        }
        val trackerStatusResult = baseApiRepository.getTrackerStatus()
        if (trackerStatusResult is ResultData.Error) {
            aktivoLogger.logE(TAG, trackerStatusResult.errorData.message)
            return trackerStatusResult
        }
        // The error case returned just above, so only Success reaches this cast.
        val trackerStatusData = (trackerStatusResult as ResultData.Success).data
        val trackerType = "healthconnect"
        val healthConnectTrackerStatus = trackerStatusData.find { trackerStatus ->
            trackerStatus.type == trackerType &&
                trackerStatus.deviceUserId == localRepository.getUserId() &&
                trackerStatus.deviceId == localRepository.getDeviceId()
        }
        val permissions = healthConnectTrackerStatus?.permissions
        // A missing tracker or a null permissions list both give an empty server list, which the
        // size check below then treats as a change for any non-empty local map.
        val trackerStatusPermissions: List<Pair<String, String>> = if (healthConnectTrackerStatus != null && permissions != null) {
            permissions.map { permission ->
                permission.permission to permission.status
            }
        } else {
            emptyList()
        }
        aktivoLogger.logI(
            TAG,
            "userId: $userId deviceId: $deviceId - ${trackerType} permissions status from server: $trackerStatusPermissions",
        )
        val trackerStatusPermissionsList = trackerStatusPermissions.map { pair ->
            pair.first to (pair.second == "granted")
        }
        // This uses the same rule as syncPermissionsData: a size mismatch, or a matching key with
        // a different boolean. Keys absent on the server do not count when the sizes are equal.
        val permissionsStatusChanged = if (permissionsStatus.size == trackerStatusPermissionsList.size) {
            permissionsStatus.any { entry ->
                val matchingPermission = trackerStatusPermissionsList.find { it.first == entry.key }
                matchingPermission != null && matchingPermission.second != entry.value
            }
        } else {
            true
        }
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - permissions status changed: $permissionsStatusChanged")
        if (!permissionsStatusChanged) {
            return ResultData.Success(Unit)
        }
        // As in syncPermissionsData, a stored next-changes token is cleared only after a change is
        // found. A failure to read the sync info is logged and does not stop the upload.
        val syncInfoResult = databaseController.getSyncInfo()
        if (syncInfoResult is ResultData.Success) {
            val syncInfo = syncInfoResult.data
            if (syncInfo.healthConnectNextChangesToken.isNotEmpty()) {
                aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Resetting Health Connect next changes token.")
                databaseController.updateHealthConnectNextChangesToken("")
            }
        } else if (syncInfoResult is ResultData.Error) {
            aktivoLogger.logE(TAG, syncInfoResult.errorData.message)
        }
        // Read before the two extra groups are merged, so connected or disconnected is decided by
        // the base map alone.
        val allPermissionsNotGranted = permissionsStatus.values.none { it }
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - allPermissionsNotGranted: $allPermissionsNotGranted")
        readHistoryDataPermission().associateWith {
            healthConnectPermissionsApiWrapper.isReadHistoryDataPermissionGranted()
        }.let { readHistoryDataPermissions ->
            permissionsStatus.putAll(readHistoryDataPermissions)
        }
        readDataInBackgroundPermission().associateWith {
            healthConnectPermissionsApiWrapper.isReadDataInBackgroundPermissionGranted()
        }.let { readDataInBackgroundPermissions ->
            permissionsStatus.putAll(readDataInBackgroundPermissions)
        }
        val formUserId = localRepository.getUserId()
        val formDeviceId = localRepository.getDeviceId()
        val connectionStatus = if (allPermissionsNotGranted) {
            "disconnected"
        } else {
            "connected"
        }
        // Each entry becomes one Permission. True maps to granted, and false reuses the server's
        // status, falling back to rejected when the server has no entry for that key.
        val permissionsList = permissionsStatus.map { entry ->
            val status = if (entry.value) {
                "granted"
            } else {
                // A permission the server still has as granted but that is no longer granted is reported as revoked.
                trackerStatusPermissions
                    .find { it.first == entry.key }
                    ?.second
                    .let { permissionStatus ->
                        val status = permissionStatus ?: "rejected"
                        if (status == "granted") {
                            "revoked"
                        } else {
                            status
                        }
                    }
            }
            UpdateTrackerStatusForm.Permission(entry.key, status)
        }
        val form = UpdateTrackerStatusForm(
            type = trackerType,
            deviceUserId = formUserId,
            deviceId = formDeviceId,
            status = connectionStatus,
            permissions = permissionsList,
        )
        // The upload result ends the method. Success is reduced to Unit, and an error is logged
        // with the ids and returned.
        when (val result = baseApiRepository.updateTrackerStatus(form)) {
            is ResultData.Success -> return ResultData.Success(Unit)
            is ResultData.Error -> {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - ${result.errorData.message}")
                return result
            }
        }
    }

    /**
     * Reads all permission states, then updates the background permission's own request counter
     * and DENIED state. It merges the background and read-history grants, compares the merged map
     * with the server tracker and posts the form only when they differ. Unlike
     * syncPermissionsData, it never clears the stored changes token.
     */
    suspend fun syncReadDataInBackgroundPermission(): ResultData<Unit> {
        val personalizations = getPersonalizations()
        val isActivityTrackingEnabled = personalizations.androidFilter.additionalConfig.activityTrackingEnabled
        val isReadHistoryDataEnabled = personalizations.androidFilter.healthConnectConfigs.readHistoryDataEnabled
        val isReadDataInBackgroundEnabled = personalizations.androidFilter.healthConnectConfigs.readDataInBackgroundEnabled
        val isSyncEnabled = personalizations.androidFilter.healthWalletConfig.isSyncEnabled

        // All four personalization flags are passed, so read-history and background keys may
        // already be in the map before the explicit overwrite further down.
        val permissionsStatus =
            healthConnectPermissionsApiWrapper.getAllPermissionsStatus(
                isActivityTrackingEnabled,
                isReadHistoryDataEnabled,
                isReadDataInBackgroundEnabled,
                isSyncEnabled,
            ).let {
                when (it) {
                    is ResultData.Success -> {
                        it.data.toMutableMap()
                    }

                    is ResultData.Error -> {
                        aktivoLogger.logE("HealthConnectManagerController", it.errorData.message)
                        allPermissions().associateWith { false }.toMutableMap()
                    }
                }
            }
        // Computed before the background and history entries are overwritten, so only the statuses
        // from getAllPermissionsStatus decide disconnected.
        val areAllPermissionsRejected = permissionsStatus.none { it.value }

        // This is read once, and the same boolean is used for the counter and for every background
        // permission key below.
        val isReadDataInBackgroundPermissionGranted = healthConnectPermissionsApiWrapper.isReadDataInBackgroundPermissionGranted()
        if (!isReadDataInBackgroundPermissionGranted) {
            val count = localRepository.getHealthConnectReadDataInBackgroundPermissionRequestedCount()
            // The counter advances on each check that finds the permission missing. With the
            // counter at 2, DENIED is stored instead, which
            // canShowReadDataInBackgroundPermissionSettings then reports as true.
            if (count >= 2) {
                localRepository.setHealthConnectReadDataInBackgroundPermissionData(
                    PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED)
            } else {
                localRepository.putHealthConnectReadDataInBackgroundPermissionRequestedCount(count + 1)
            }
        }
        readDataInBackgroundPermission().forEach { permissionsStatus[it] = isReadDataInBackgroundPermissionGranted }
        // Unlike the background value, the read-history grant is fetched again for each
        // read-history key inside the forEach.
        readHistoryDataPermission().forEach { permissionsStatus[it] = healthConnectPermissionsApiWrapper.isReadHistoryDataPermissionGranted() }

        when (val result = baseApiRepository.getTrackerStatus()) {
            is ResultData.Success ->
                result.data
                    .find {
                        // The tracker is matched on type healthconnect and on the ids stored now.
                        // A null match becomes an empty permission list through the elvis
                        // operator.
                        it.type == "healthconnect" &&
                            it.deviceUserId == localRepository.getUserId() &&
                            it.deviceId == localRepository.getDeviceId()
                    }.let { trackerStatus ->
                        val healthConnectPermissionsStatusFromServer = trackerStatus?.permissions?.map { Pair(it.permission, it.status) } ?: listOf()

                        val permissionsFromServer =
                            healthConnectPermissionsStatusFromServer
                                .map { Pair(it.first, it.second == "granted") }

                        aktivoLogger.logI(
                            "HealthConnectManagerController",
                            "userId: $userId deviceId: $deviceId - healthconnect permissions status from server: $healthConnectPermissionsStatusFromServer",
                        )
                        // check if any permission status changed
                        val hasPermissionsStatusChanged =
                            if (permissionsStatus.size != permissionsFromServer.size) {
                                true
                            } else {
                                permissionsStatus.any { permission ->
                                    val permissionFromServer = permissionsFromServer.find { it.first == permission.key }
                                    permissionFromServer != null && permissionFromServer.second != permission.value
                                }
                            }
                        aktivoLogger.logI(
                            "HealthConnectManagerController",
                            "userId: $userId deviceId: $deviceId - permissions status changed: $hasPermissionsStatusChanged",
                        )

                        if (hasPermissionsStatusChanged) {
                            val updateTrackerStatusForm =
                                UpdateTrackerStatusForm(
                                    type = "healthconnect",
                                    deviceUserId = localRepository.getUserId(),
                                    deviceId = localRepository.getDeviceId(),
                                    status = if (areAllPermissionsRejected) "disconnected" else "connected",
                                    permissions =
                                        permissionsStatus.map { permission ->
                                            val permissionStatus =
                                                if (!permission.value) {
                                                    // A permission not granted keeps the server's
                                                    // status, with granted turned into revoked, and
                                                    // rejected is used when the server has no entry. For
                                                    // example, the server has P granted and P is now
                                                    // false, so revoked is sent.
                                                    val serverStatus = healthConnectPermissionsStatusFromServer.firstOrNull { it.first == permission.key }?.second ?: "rejected"
                                                    if (serverStatus == "granted") "revoked" else serverStatus
                                                } else {
                                                    "granted"
                                                }
                                            UpdateTrackerStatusForm.Permission(
                                                permission.key,
                                                permissionStatus,
                                            )
                                        },
                                )

                            // Every path inside this let returns, including the no-change branch,
                            // so the outer when needs no value after it.
                            when (val res = baseApiRepository.updateTrackerStatus(updateTrackerStatusForm)) {
                                is ResultData.Success -> {
                                    return ResultData.Success(Unit)
                                }
                                is ResultData.Error -> {
                                    aktivoLogger.logE("HealthConnectManagerController", "userId: $userId deviceId: $deviceId - ${res.errorData.message}")
                                    return res
                                }
                            }
                        } else {
                            return ResultData.Success(Unit)
                        }
                    }
            is ResultData.Error -> {
                // A failed tracker read returns before anything is posted. The counter update
                // above has already happened by then.
                aktivoLogger.logE("HealthConnectManagerController", result.errorData.message)
                return result
            }
        }
    }

  /**
   * Reads the current Health Connect permission states, counts denied read-history requests
   * and sends the states to the server when they differ from the server's tracker status.
   */
  suspend fun syncReadHistoryDataPermission() : ResultData<Unit>{
    // Personalization is read once, and all four flags go straight to getAllPermissionsStatus.
    val personalizations = getPersonalizations()
    val permissionStatus = healthConnectPermissionsApiWrapper.getAllPermissionsStatus(
      personalizations.androidFilter.additionalConfig.activityTrackingEnabled,
      personalizations.androidFilter.healthConnectConfigs.readHistoryDataEnabled,
      personalizations.androidFilter.healthConnectConfigs.readDataInBackgroundEnabled,
      personalizations.androidFilter.healthWalletConfig.isSyncEnabled
    )
    val allPermissionsMap = when (permissionStatus){
      is ResultData.Success -> permissionStatus.data.toMutableMap()
      is ResultData.Error -> {
        aktivoLogger.logE("HealthConnectManagerController",permissionStatus.errorData.message)
        // associateWithTo with a new mutable map gives the fallback the same mutable type as the
        // success branch, with every allPermissions key set to false.
        allPermissions().associateWithTo(mutableMapOf()) { false }
      }
    }
    // True when at least one base permission is granted, and false for an empty map. It is
    // computed before the read-history and background merge and decides connected or disconnected.
    // For example, base {A: false, B: true} gives true.
    val hasAllPermissions = allPermissionsMap.isNotEmpty() && allPermissionsMap.values.any { it  }
    // This holds the result of isReadHistoryDataPermissionGranted. It drives the read-history
    // counter and is reused for every read-history key.
    val isReadDataInBackgroundPermitted = healthConnectPermissionsApiWrapper.isReadHistoryDataPermissionGranted()
    if(!isReadDataInBackgroundPermitted){
      val requestCount = localRepository.getHealthConnectReadHistoryDataPermissionRequestedCount()
      // The same progression as the other counters: the third failed check, with the counter at 2,
      // stores DENIED for read-history. canShowReadHistoryDataPermissionSettings then returns
      // true.
      if(requestCount >= 2){
        localRepository.setHealthConnectReadHistoryPermissionData(PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED)
      }else{
        localRepository.putHealthConnectReadHistoryDataPermissionRequestedCount(requestCount + 1)
      }
    }
    allPermissionsMap.putAll(readHistoryDataPermission().associateWith { isReadDataInBackgroundPermitted })
    // Background grants are fetched once per background permission string and overwrite any
    // entries of the same key from the base map.
    allPermissionsMap.putAll( readDataInBackgroundPermission().associateWithTo(mutableMapOf()) {
      healthConnectPermissionsApiWrapper.isReadDataInBackgroundPermissionGranted()
    })
    val trackerStatuses = baseApiRepository.getTrackerStatus()
    if(trackerStatuses is ResultData.Error){
      aktivoLogger.logE("HealthConnectManagerController",trackerStatuses.errorData.message)
      return trackerStatuses
    }
    // This bare cast smart-casts trackerStatuses for the rest of the method. The error case has
    // already returned above, so the cast always succeeds.
    trackerStatuses as ResultData.Success
    val healthConnectTrackerStatus = trackerStatuses.data.find { it.type == "healthconnect" && it.deviceUserId == localRepository.getUserId() && it.deviceId == localRepository.getDeviceId() }
    val trackerHCPermissionsStatus = healthConnectTrackerStatus?.permissions?.map { it.permission to it.status } ?: emptyList()
    val trackerHcPermissions = trackerHCPermissionsStatus.map { it.first to (it.second == "granted") }
    aktivoLogger.logI("HealthConnectManagerController","userId: $userId deviceId: $deviceId - healthconnect permissions status from server: $trackerHCPermissionsStatus")
    // find?.let yields null for a key the server lacks, and comparing that with true gives false.
    // So, as in the other sync methods, only a size mismatch or a differing known key marks an
    // update as pending.
    val isPermissionUpdatePending =
      allPermissionsMap.size != trackerHcPermissions.size ||
          allPermissionsMap.any { (key, newValue) ->
            trackerHcPermissions.find { it.first == key }?.let { it.second != newValue} == true
          }
    aktivoLogger.logI("HealthConnectManagerController","userId: $userId deviceId: $deviceId - permissions status changed: $isPermissionUpdatePending")
    if(!isPermissionUpdatePending){
      return ResultData.Success(Unit)
    }
    // Connected needs only one granted base permission, matching the rule in the other sync
    // methods. Read-history and background grants do not affect it.
    val status = if(hasAllPermissions) "connected" else "disconnected"
    val response =  baseApiRepository.updateTrackerStatus(UpdateTrackerStatusForm(
      type = "healthconnect",
      deviceUserId = localRepository.getUserId(),
      deviceId =  localRepository.getDeviceId(),
      status = status,
      permissions = allPermissionsMap.map { (key, value) ->
        val currentPermission = trackerHCPermissionsStatus.find { it.first == key }?.second ?: "rejected"
        UpdateTrackerStatusForm.Permission(
          permission = key,
          status = when{
            value -> "granted"
            else -> if(currentPermission == "granted") "revoked" else currentPermission
          }
        )
      }

    ))
    // The response is reduced to Success(Unit) or returned as the logged error. Like
    // syncReadDataInBackgroundPermission, this path never clears the stored changes token.
    return when(response){
      is ResultData.Success -> ResultData.Success(Unit)
      is ResultData.Error -> {
        aktivoLogger.logE("HealthConnectManagerController","userId: $userId deviceId: $deviceId - ${response.errorData.message}")
        response
      }
    }
  }
}
