package com.dravatro.aktivocore.managers

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import com.dravatro.aktivocore.controllers.DatabaseController
import com.dravatro.aktivocore.controllers.HealthConnectManagerController
import com.dravatro.aktivocore.data.repositories.BaseApiRepositoryImpl
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.ui.permissions.HealthConnectPermissionsLauncher
import com.dravatro.aktivocore.wrappers.HealthConnectActiveBurnedCaloriesApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectChangesTokenApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectExerciseApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectSleepApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectStepsApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectTotalCaloriesBurnedApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectWeightApiWrapperImpl

/**
 * Manager class for controlling and managing HealthConnect related activities
 *
 * @param healthConnectManagerController the [HealthConnectManagerController]
 */
class HealthConnectManager(
    healthConnectManagerController: HealthConnectManagerController,
) {
    /**
     * The primary constructor takes a ready controller, so a different one can be injected. The
     * Context constructor builds the full graph instead: each API wrapper gets its own
     * LocalRepositoryImpl and AktivoLoggerImpl instance, and none of them are shared between
     * wrappers.
     */
    private val healthConnectManagerController: HealthConnectManagerController =
        healthConnectManagerController

    /**
     * constructor for initializing parameters
     *
     * @param context the [Context]
     */
    constructor(context: Context) : this(
        HealthConnectManagerController(
            LocalRepositoryImpl(context),
            HealthConnectPermissionsApiWrapperImpl(context),
            HealthConnectStepsApiWrapperImpl(
                context, LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            HealthConnectExerciseApiWrapperImpl(
                context, LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            HealthConnectSleepApiWrapperImpl(
                context, LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            HealthConnectActiveBurnedCaloriesApiWrapperImpl(
                context, LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            HealthConnectTotalCaloriesBurnedApiWrapperImpl(
                context, LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            HealthConnectWeightApiWrapperImpl(
                context, LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            HealthConnectChangesTokenApiWrapperImpl(
                context, LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            DatabaseController(DatabaseOperationsImpl(context)),
            BaseApiRepositoryImpl(context),
            AktivoLoggerImpl(context),
        )
    )

    /**
     * return all supported permissions
     *
     * @return all the supported HealthConnect Permissions
     */
    fun allPermissions(): Set<String> {
        // The full supported set, as permission strings; the activity tracking, score generation,
        // background and history sets are each fetched separately.
        return healthConnectManagerController.allPermissions()
    }

    /**
     * if all permissions granted
     *
     * @return if we can request all the permissions supported
     * */
    fun canRequestAllHealthConnectPermissions(): Boolean {
        // Returns a plain Boolean with no error branch, unlike isAvailable.
        return healthConnectManagerController.canRequestAllHealthConnectPermissions()
    }

    /**
     * if health connect activity tracking permissions granted in the device Health Connect settings
     *
     * @return if we can show the activity tracking permission settings
     * */
    @Deprecated("")
    fun canShowActivityTrackingPermissionsSettings(): Boolean {
        // Deprecated; kept only so existing callers still compile.
        return healthConnectManagerController.canShowActivityTrackingPermissionsSettings()
    }

    /**
     * if health connect permissions granted in the device Health Connect settings
     *
     * @return if we can show all the permissions settings
     * */
    @Deprecated("")
    fun canShowAllPermissionsSettings(): Boolean {
        return healthConnectManagerController.canShowAllPermissionsSettings()
    }

    /**
     * if health connect "read data in background" activity tracking permissions granted in the device Health Connect settings
     *
     * @return if we can show read data in background permission settings
     * */
    fun canShowReadDataInBackgroundPermissionSettings(): Boolean {
        // Needs no coroutine; use isReadDataInBackgroundPermissionGranted for the suspending
        // check.
        return healthConnectManagerController.canShowReadDataInBackgroundPermissionSettings()
    }

    /**
     * if health connect "read history data" permissions granted in the device Health Connect settings
     *
     * @return if we can show read data history permission settings
     * */
    fun canShowReadHistoryDataPermissionSettings(): Boolean {
        return healthConnectManagerController.canShowReadHistoryDataPermissionSettings()
    }

    /**
     * if health connect score generation permissions granted in the device Health Connect settings
     *
     * @return if we can show score generation permissions settings
     * */
    @Deprecated("")
    fun canShowScoreGenerationPermissionsSettings(): Boolean {
        return healthConnectManagerController.canShowScoreGenerationPermissionsSettings()
    }

    /**
     * create HealthConnect permissions launcher
     *
     * @param componentActivity the [ComponentActivity]
     * @return HealthConnect permission launcher class
     * */
    fun createHealthConnectPermissionsLauncher(componentActivity: ComponentActivity): HealthConnectPermissionsLauncher {
        // The launcher is bound to the given activity, so create it from the activity that will
        // show the permission request.
        return healthConnectManagerController.createHealthConnectPermissionsLauncher(componentActivity)
    }

    /**
     * get and return the permissions status for activity tracking from device
     * @return the [Map]
     * */
    suspend fun getHealthConnectActivityTrackingPermissionsStatus(): ResultData<Map<String, Boolean>> {
        // Suspends, so it must be called from a coroutine. The map goes from permission string to
        // whether it is granted, wrapped in ResultData so a failed query comes back as an error
        // rather than a map.
        return healthConnectManagerController.getActivityTrackingPermissionsStatus()
    }

    /**
     * get and return the all the permissions status from device
     * @return the [Map]
     * */
    suspend fun getHealthConnectAllPermissionsStatus(): ResultData<Map<String, Boolean>> {
        // Same shape as the activity tracking status, but covers all supported permissions.
        return healthConnectManagerController.getAllPermissionsStatus()
    }

    /**
     * get and return the permissions status for score generation from device
     * @return the [Map]
     * */
    suspend fun getHealthConnectScoreGenerationPermissionsStatus(): ResultData<Map<String, Boolean>> {
        return healthConnectManagerController.getScoreGenerationPermissionsStatus()
    }

    /**
     * install HealthConnect in the device
     *
     * @param context the [Context]
     * @return in return the [ResultData]
     * */
    fun installHealthConnect(context: Context): ResultData<Unit> {
        // Uses the context passed here, not the one given to the constructor.
        return healthConnectManagerController.installHealthConnect(context)
    }

    /**
     * check if HealthConnect is available
     *
     * @return if the HealthConnect is available or not
     * */
    fun isAvailable(): ResultData<Boolean> {
        // Returns ResultData, so callers must handle the error branch as well as true or false.
        // isDeviceSupported is a separate check and returns a plain Boolean.
        return healthConnectManagerController.isAvailable()
    }

    /**
     * check if the device supports HealthConnect
     *
     * @return the HealthConnect supported or not
     * */
    fun isDeviceSupported(): Boolean {
        return healthConnectManagerController.isDeviceSupported()
    }

    /**
     * is Google Fit installed in the device
     *
     * @param context the [Context]
     * @return Google Fit availability in the device
     * */
    fun isGoogleFitInstalled(context: Context): Boolean {
        return healthConnectManagerController.isGoogleFitInstalled(context)
    }

    /**
     * if "Read data in background" activity tracking permission is enabled using the function
     *
     * @return "Read data in background" permission enabled or not
     * */
    fun isReadDataInBackgroundEnabled(): Boolean {
        // Non-suspending check, separate from whether the permission is granted
        // (isReadDataInBackgroundPermissionGranted) and from whether it is supported
        // (isReadDataInBackgroundSupported).
        return healthConnectManagerController.isReadDataInBackgroundEnabled()
    }

    /**
     * check if "Read data in background" permission is granted
     *
     * @return returns the "Read data in background" permission status
     * */
    suspend fun isReadDataInBackgroundPermissionGranted(): Boolean {
        // Suspends, so it must be called from a coroutine.
        return healthConnectManagerController.isReadDataInBackgroundPermissionGranted()
    }

    /**
     * if "Read data in background" activity tracking permission is supported
     *
     * @return "Read data in background" permission supported or not
     * */
    fun isReadDataInBackgroundSupported(): Boolean {
        return healthConnectManagerController.isReadDataInBackgroundSupported()
    }

    /**
     * if "Read history data" activity tracking permission is enabled using the function
     *
     * @return "Read history data" permission enabled or not
     * */
    fun isReadHistoryDataEnabled(): Boolean {
        // Non-suspending check, separate from the granted and supported checks for "Read history
        // data".
        return healthConnectManagerController.isReadHistoryDataEnabled()
    }

    /**
     * check if "Read history data" permission is granted
     *
     * @return returns the "Read history data" permission status
     * */
    suspend fun isReadHistoryDataPermissionGranted(): Boolean {
        return healthConnectManagerController.isReadHistoryDataPermissionGranted()
    }

    /**
     * if "Read history data" activity tracking permission is supported
     *
     * @return "Read history data" permission supported or not
     * */
    fun isReadHistoryDataSupported(): Boolean {
        return healthConnectManagerController.isReadHistoryDataSupported()
    }

    /**
     * launch Google Fit App in the device
     *
     * @param context the [Context]
     * */
    fun launchGoogleFitInDevice(context: Context) {
        // Uses the context passed here rather than the constructor's.
        healthConnectManagerController.launchGoogleFitInDevice(context)
    }

    /**
     * launch Google Fit App in the device from Play Store
     *
     * @param context the [Context]
     * */
    fun launchGoogleFitInPlayStore(context: Context) {
        healthConnectManagerController.launchGoogleFitInPlayStore(context)
    }

    /**
     * open HealthConnect permissions in settings
     *
     * @param context the [Context]
     * @return in return the [ResultData]
     * */
    fun openPermissionsSettings(context: Context): ResultData<Unit> {
        // Uses the caller's context; a failure to open the settings comes back as a ResultData
        // error.
        return healthConnectManagerController.openPermissionsSettings(context)
    }

    /**
     * return the "Read data in background" HealthConnect Permission
     *
     * @return the Set of Health Connect Permission
     * */
    fun readDataInBackgroundPermission(): Set<String> {
        return healthConnectManagerController.readDataInBackgroundPermission()
    }

    /**
     * return the "Read history data" HealthConnect Permission
     *
     * @return the Set of Health Connect Permission
     * */
    fun readHistoryDataPermission(): Set<String> {
        return healthConnectManagerController.readHistoryDataPermission()
    }

    /**
     * request HealthConnect permissions activity contract and return it
     *
     * @return in return the [ResultData]
     * */
    fun requestPermissionsActivityContract(): ResultData<ActivityResultContract<Set<String>, Set<String>>> {
        // Contract input is the set of permission strings to request; output is the set the result
        // reports back. It is wrapped in ResultData, so the contract may be absent on error.
        return healthConnectManagerController.requestPermissionsActivityContract()
    }

    /** permissions required for activity tracking */
    fun requiredActivityTrackingPermissions(): Set<String> {
        // Set of permission strings; it can be passed to the contract from
        // requestPermissionsActivityContract.
        return healthConnectManagerController.requiredActivityTrackingPermissions()
    }

    /** permissions required for score generation */
    fun requiredScoreGenerationPermissions(): Set<String> {
        return healthConnectManagerController.requiredScoreGenerationPermissions()
    }

    /**
     * sync permissions data to Server
     *
     * @return returns the [ResultData] of [Unit]
     */
    suspend fun syncPermissionsData(): ResultData<Unit> {
        // Suspends. Failures come back in ResultData rather than being thrown.
        return healthConnectManagerController.syncPermissionsData()
    }

    /**
     * sync permissions data to Server
     *
     * @return returns the [ResultData] of [Unit]
     */
    @Deprecated("")
    suspend fun syncPermissionsDataDeprecated(): ResultData<Unit> {
        // Deprecated; syncPermissionsData is the non-deprecated sync.
        return healthConnectManagerController.syncPermissionsDataDeprecated()
    }

    /**
     * sync "Read data in background" permission data to Server
     *
     * @return returns the [ResultData] of [Unit]
     */
    suspend fun syncReadDataInBackgroundPermission(): ResultData<Unit> {
        return healthConnectManagerController.syncReadDataInBackgroundPermission()
    }

    /**
     * sync "Read history data" permission data to Server
     *
     * @return returns the [ResultData] of [Unit]
     */
    @Deprecated("")
    suspend fun syncReadHistoryDataPermission(): ResultData<Unit> {
        // Deprecated, unlike syncReadDataInBackgroundPermission.
        return healthConnectManagerController.syncReadHistoryDataPermission()
    }
}
