package com.dravatro.aktivocore.controllers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.Keep
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectStepsApiWrapper
import com.dravatro.aktivocore.wrappers.HealthConnectTotalCaloriesBurnedApiWrapper
import java.time.Instant
import java.time.ZonedDateTime

@Keep
internal class HealthConnectManagerController(
    private val localRepository: LocalRepository,
    private val healthConnectPermissionsApiWrapper: HealthConnectPermissionsApiWrapper,
    private val healthConnectStepsApiWrapper: HealthConnectStepsApiWrapper,
    private val healthConnectTotalCaloriesBurnedApiWrapper: HealthConnectTotalCaloriesBurnedApiWrapper,
    private val aktivoLogger: AktivoLogger
) {
    /**
     * Read once when the controller is built, so log lines keep these values. The empty check and
     * the mapper read localRepository again on every call.
     */
    private val userId: String = localRepository.userId
    private val deviceId: String = localRepository.deviceId

    companion object {
        private const val TAG = "HealthConnectManagerController"
    }

    suspend fun getStepsPerMinute(startTime: String, endTime: String): ResultData<List<StepPerMinute>> {
        val logs = mutableListOf<String>()

        // Checked before any parsing or API call, so an empty userId fails fast with
        // AUTHENTICATION_ERROR and nothing is logged.
        if (localRepository.userId.isEmpty()) {
            return ResultData.Error(
                ErrorData(
                    error = ErrorEnum.AUTHENTICATION_ERROR,
                    throwable = Throwable("Unable to fetch steps per minute. Unauthorized user."),
                    message = "Unable to fetch steps per minute. Unauthorized user."
                )
            )
        }

        logs.add("userId: $userId deviceId: $deviceId - Fetching Steps Per Minute between $startTime and $endTime.")

        // Parse the start and end times
        var currentStartTime = ZonedDateTime.parse(startTime)
        // Both strings must carry an offset or zone. ZonedDateTime.parse throws on anything else,
        // and that exception is not turned into a ResultData.Error.
        val endDateTime = ZonedDateTime.parse(endTime)

        // List to store response
        val responses: MutableList<AggregationResultGroupedByDuration> = mutableListOf()

        // Loop over the time range one day at a time
        while (!currentStartTime.isAfter(endDateTime)) {
            // Add one day to the current start time
            val currentEndTime = currentStartTime.plusDays(1)

            // Windows are whole days counted from startTime. The loop also runs when the current
            // start equals endDateTime, so a range of exactly two days gives three windows, and
            // the last one ends a day after endTime.
            logs.add("userId: $userId deviceId: $deviceId - Fetching Steps Per Minute between $currentStartTime and $currentEndTime.")

            // Convert to Instant for the API call
            val currentStartInstant = currentStartTime.toInstant()
            // plusDays keeps the local wall-clock time, so across a daylight-saving change a
            // window is 23 or 25 hours long instead of 24.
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
                    // Any failed day stops the whole read. Results already gathered for earlier
                    // days are dropped, and the info log is not written.
                    return data
                }
            }

            // Update currentStartTime to be the current end time for the next iteration
            currentStartTime = currentEndTime
        }

        // Map the response to Steps Per Minute entity
        val stepsPerMinute = DataMapper.healthConnectAggregatedStepsPerMinuteListToStepsPerMinute(
            healthConnectAggregatedStepsPerMinuteList = responses,
            userId = localRepository.userId,
            deviceId = localRepository.deviceId
        )

        // The count is of mapped entries after the mapper runs, not of raw aggregation groups.
        logs.add("userId: $userId deviceId: $deviceId - Fetched Steps Per Minute between $startTime and $endTime: ${stepsPerMinute.size}")

        aktivoLogger.logI(
            tag = TAG,
            message = logs
        )

        return ResultData.Success(
            data = stepsPerMinute
        )
    }

    suspend fun getTotalBurnedCalories(startTime: String, endTime: String): ResultData<List<TotalBurnedCalories>>  {
        val logs = mutableListOf<String>()

        if (localRepository.userId.isEmpty()) {
            return ResultData.Error(
                ErrorData(
                    error = ErrorEnum.AUTHENTICATION_ERROR,
                    throwable = Throwable("Unable to fetch total calories burned. Unauthorized user."),
                    message = "Unable to fetch total calories burned. Unauthorized user."
                )
            )
        }

        logs.add("userId: $userId deviceId: $deviceId - Fetching Total Burned Calories between $startTime and $endTime.")

        // Unlike the steps path, these must be parseable as Instant. The whole range goes in one
        // request with no splitting by day.
        val startDate = Instant.parse(startTime)
        val endDate = Instant.parse(endTime)

        // API call
        when (val data = healthConnectTotalCaloriesBurnedApiWrapper.readAggregatedCaloriesBurnedByTimeRange(startDate, endDate)) {
            is ResultData.Success -> {
                // Map response
                val totalCaloriesBurned = DataMapper.healthConnectAggregatedTotalBurnedCaloriesListToTotalBurnedCaloriesList(
                    healthConnectAggregatedTotalCaloriesList = data.data,
                    userId = localRepository.userId,
                    deviceId = localRepository.deviceId
                )

                logs.add("userId: $userId deviceId: $deviceId - Fetched Total Burned Calories between $startTime and $endTime: ${totalCaloriesBurned.size}")

                aktivoLogger.logI(
                    tag = TAG,
                    message = logs
                )

                return ResultData.Success(
                    data = totalCaloriesBurned
                )
            }
            is ResultData.Error -> {
                // This path logs the wrapper's error before passing it through. The steps path
                // returns its error without logging.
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
        // Returns an error instead of sending the user to the store when the device cannot run
        // Health Connect.
        if (!healthConnectPermissionsApiWrapper.isDeviceSupported()) {
            return ResultData.Error(
                ErrorData(
                    error = ErrorEnum.HEALTH_CONNECT_NOT_SUPPORTED_ERROR,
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

        context.startActivity(intent)

        return ResultData.Success(data = Unit)
    }

    @Keep
    suspend fun isActiveBurnedCaloriesPermissionGranted(): Boolean {
        return healthConnectPermissionsApiWrapper.isActiveBurnedCaloriesPermissionsGranted()
    }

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

    @Keep
    fun isReadDataInBackgroundEnabled(): Boolean {
        // Comes from configuration, not from a granted permission. Pair it with the supported and
        // granted checks.
        return personalizations.androidFilter.healthConnectConfigs.readDataInBackgroundEnabled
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
        return personalizations.androidFilter.healthConnectConfigs.readHistoryDataEnabled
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
        try {
            aktivoLogger.logI(
                tag = TAG,
                message = "userId: $userId deviceId: $deviceId - Opening Health Connect permissions settings."
            )

            // Availability is checked first so that a missing app gives
            // HEALTH_CONNECT_NOT_AVAILABLE_ERROR instead of a failed settings launch. This call
            // also logs its own info line.
            when (val data = isAvailable()) {
                is ResultData.Success -> {
                    if (!data.data) {
                        aktivoLogger.logE(
                            tag = TAG,
                            message = "userId: $userId deviceId: $deviceId - Health Connect is not available. Please make sure the Health Connect app is installed and note that it is not supported on work profile."
                        )

                        return ResultData.Error(
                            ErrorData(
                                error = ErrorEnum.HEALTH_CONNECT_NOT_AVAILABLE_ERROR,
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

                    // Passes the availability error through unchanged, so callers see the
                    // wrapper's error kind, not an unknown error.
                    return data
                }
            }

            context.startActivity(Intent(HealthConnectClient.getHealthConnectSettingsAction()))

            return ResultData.Success(
                data = Unit
            )
        } catch (exception: Exception) {
            // Catches anything thrown while checking or starting the activity, such as an activity
            // that cannot be resolved, and reports it as HEALTH_CONNECT_UNKNOWN_ERROR with the
            // cause attached.
            aktivoLogger.logE(
                tag = TAG,
                message = listOf(
                    "userId: $userId deviceId: $deviceId - Something went wrong when opening Health Connect permissions settings",
                    exception.toString()
                )
            )

            return ResultData.Error(
                ErrorData(
                    error = ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                    throwable = Throwable(exception),
                    message = "Something went wrong when launching Health Connect app. Please make sure Health Connect app is installed."
                )
            )
        }
    }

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

        // Always Success. The contract is only built here, and the caller must register it and
        // launch it with the permission sets below.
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

        // Returns the wrapper's set as it is, and logs on every call.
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

}
