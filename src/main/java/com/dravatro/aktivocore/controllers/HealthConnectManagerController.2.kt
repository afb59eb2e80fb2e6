package com.dravatro.aktivocore.controllers

import androidx.activity.ComponentActivity
import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.GetChangesByTokenResult
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.ui.permissions.HealthConnectPermissionsLauncher
import com.dravatro.aktivocore.wrappers.HealthConnectActiveBurnedCaloriesApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectChangesTokenApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectStepsApiWrapper
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sits between callers and the Health Connect wrappers. It adds login checks, availability and
 * personalization gating, mapping to SDK models, and logging.
 */
internal class HealthConnectManagerController private constructor(
    private val localRepository: LocalRepository,
    private val healthConnectPermissionsApiWrapper: HealthConnectPermissionsApiWrapper,
    private val healthConnectStepsApiWrapper: HealthConnectStepsApiWrapper,
    private val healthConnectActiveBurnedCaloriesApiWrapper: HealthConnectActiveBurnedCaloriesApiWrapper,
    private val healthConnectChangesTokenApiWrapper: HealthConnectChangesTokenApiWrapper,
    private val aktivoLogger: AktivoLogger
) {
    /**
     * userId and deviceId are read once, when the controller is built, and used only in log text.
     * The login checks and the mappers read the repository again on every call, so a later login
     * or logout is seen there but not in these log prefixes.
     */
    private val userId = localRepository.getUserId()
    private val deviceId = localRepository.getDeviceId()

    companion object {
        private const val CONTROLLER_TAG = "HealthConnectManagerController"
    }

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

    suspend fun getActiveBurnedCalories(
        startTime: String,
        endTime: String
    ): ResultData<List<ActiveBurnedCalories>> {
        val logs = mutableListOf<String>()

        // An empty stored user id counts as no logged-in user. The call fails with
        // AUTHENTICATION_ERROR before any time parsing or Health Connect read.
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

        // Instant.parse accepts only ISO-8601 instants such as "...T00:00:00Z". A malformed string
        // throws DateTimeParseException out of this function instead of coming back as a
        // ResultData.Error.
        val healthConnectOkGrpcStartTime = Instant.parse(startTime)
        val healthConnectOkGrpcEndTime = Instant.parse(endTime)

        val result: ResultData<List<ActiveBurnedCalories>> = healthConnectActiveBurnedCaloriesApiWrapper
            .readAggregatedCaloriesBurnedByTimeRange(
                healthConnectOkGrpcStartTime,
                healthConnectOkGrpcEndTime
            )
            .let { healthConnectAggregatedActiveBurnedCaloriesListResult ->
                when(healthConnectAggregatedActiveBurnedCaloriesListResult){
                    is ResultData.Success -> {
                        // Every mapped record is stamped with the user and device ids read from
                        // the repository at this moment.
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

                        // The wrapper's error result is passed back unchanged, after logging its
                        // message.
                        healthConnectAggregatedActiveBurnedCaloriesListResult
                    }
                }
            }

        return result
    }

    /**
     * Returns the activity tracking permission map only when Health Connect is available and
     * activity tracking is enabled in personalization.
     */
    suspend fun getActivityTrackingPermissionsStatus(): ResultData<Map<String, Boolean>> {

        val logger = aktivoLogger
        logger.logI(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - Fetching Health Connect activity tracking permissions status.")

        // Availability is checked before personalizations are read. A false result becomes
        // HEALTH_CONNECT_NOT_AVAILABLE_ERROR, and an error from the check itself is returned as
        // is.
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

        // When personalization turns activity tracking off, the wrapper is never queried and
        // ACTIVITY_TRACKING_DISABLED is returned.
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

    suspend fun getAllPermissionsStatus(): ResultData<Map<String, Boolean>> {

        val logger = aktivoLogger
        logger.logI(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - Fetching Health Connect permissions status.")

        // Same availability gate as getActivityTrackingPermissionsStatus.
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
                    logger.logE(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - $healthConnectNotAvailableErrorMessage")
                    return ResultData.Error(healthConnectNotAvailableError)
                }
            }

            is ResultData.Error -> {
                logger.logE(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - ${healthConnectAvailability.errorData.message}")
                return healthConnectAvailability
            }
        }

        val personalizations = getPersonalizations()
        // Here the personalization flags do not stop the call. They are forwarded so that the
        // wrapper decides which permissions are part of the status map.
        val isActivityTrackingEnabled = personalizations.androidFilter.additionalConfig.activityTrackingEnabled
        val healthConnectReadHistoryDataEnabled = personalizations.androidFilter.healthConnectConfigs.readHistoryDataEnabled
        val healthConnectReadDataInBackgroundEnabled = personalizations.androidFilter.healthConnectConfigs.readDataInBackgroundEnabled
        val healthWalletSyncEnabled = personalizations.androidFilter.healthWalletConfig.isSyncEnabled

        return healthConnectPermissionsApiWrapper.getAllPermissionsStatus(
            isActivityTrackingEnabled = isActivityTrackingEnabled,
            healthConnectReadHistoryDataEnabled = healthConnectReadHistoryDataEnabled,
            healthConnectReadDataInBackgroundEnabled = healthConnectReadDataInBackgroundEnabled,
            healthWalletSyncEnabled = healthWalletSyncEnabled
        )
    }

    suspend fun getChangesByToken(
        token: String
    ): ResultData<GetChangesByTokenResult> {
        aktivoLogger.logI(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - Fetching Health Connect Changes by token.")
        // No login or availability check on this path. The token comes from getChangesToken, and
        // the wrapper's result is returned unchanged.
        return healthConnectChangesTokenApiWrapper.getChangesByToken(token)
    }

    suspend fun getChangesToken(
    ): ResultData<String> {
        aktivoLogger.logI(CONTROLLER_TAG, "userId: $userId deviceId: $deviceId - Fetching Health Connect Changes Token.")
        // Token to pass later to getChangesByToken. Failures come back as the wrapper's
        // ResultData.Error.
        return healthConnectChangesTokenApiWrapper.getChangesToken()
    }

    suspend fun getDailySteps(
        startTime: String,
        endTime: String
    ): ResultData<List<DailyStep>> {
        val logs = mutableListOf<String>()

        // Same login gate as for calories, but this path also logs the failure.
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

        // Same parsing rule as for calories: a bad startTime or endTime throws instead of
        // returning an error result.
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
                            healthConnectAggregatedStepsList = it.data,
                            userId = localRepository.getUserId(),
                            deviceId = localRepository.getDeviceId()
                        )

                        logs.add("userId: $userId deviceId: $deviceId - Fetched Daily Steps between $startTime and $endTime: ${mappedResult.size}")

                        // The collected messages are written as a single info log, only after a
                        // successful read.
                        aktivoLogger.logI(CONTROLLER_TAG, logs)
                        ResultData.Success(mappedResult)
                    }

                    is ResultData.Error -> {
                        val errorData = it.errorData
                        aktivoLogger.logE(CONTROLLER_TAG, errorData.message)
                        it
                    }
                }
            }

        return result
    }

}
