/*
 * Declares the permission surface for Health Connect: availability and device checks, launchers
 * that install or open Google Fit, the activity-result contract for requesting permissions, the
 * permission sets each feature needs, and suspend queries for which permissions are granted.
 * Permissions are handled as sets of strings, the same type the contract takes and returns. A set
 * from one of the getters can therefore be passed straight to the contract, and its result checked
 * with getPermissionsStatus.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context

import androidx.activity.result.contract.ActivityResultContract

import com.dravatro.aktivocore.network.ResultData

interface HealthConnectPermissionsApiWrapper {

    fun isAvailable(): ResultData<Boolean>

    fun isGoogleFitInstalled(context: Context): Boolean

    fun isDeviceSupported(): Boolean

    fun launchGoogleFitInPlayStore(context: Context)

    fun launchGoogleFitInDevice(context: Context)

    fun requestActivityContract(): ActivityResultContract<Set<String>, Set<String>>

    fun requiredActivityTrackingPermissions(): Set<String>

    fun requiredScoreGenerationPermissions(): Set<String>

    fun readDataInBackgroundPermission(): Set<String>

    fun isReadDataInBackgroundSupported(): Boolean

    fun readHistoryDataPermission(): Set<String>

    fun isReadHistoryDataSupported(): Boolean

    fun healthWalletDataPermissions(): Set<String>

    fun allPermissions(
        activityTrackingEnabled: Boolean,
        syncHealthWalletData: Boolean
    ): Set<String>

    suspend fun getScoreGenerationPermissionsStatus(): ResultData<Map<String, Boolean>>

    suspend fun getActivityTrackingPermissionsStatus(): ResultData<Map<String, Boolean>>

    suspend fun isReadHistoryDataPermissionGranted(): Boolean

    suspend fun isReadDataInBackgroundPermissionGranted(): Boolean

    suspend fun isStepsPermissionsGranted(): Boolean

    suspend fun isActiveBurnedCaloriesPermissionsGranted(): Boolean

    suspend fun isTotalCaloriesBurnedPermissionsGranted(): Boolean

    suspend fun isExercisePermissionsGranted(): Boolean

    suspend fun isSleepPermissionsGranted(): Boolean

    suspend fun getAllPermissionsStatus(
        activityTrackingEnabled: Boolean,
        readHistoryDataEnabled: Boolean,
        readDataInBackgroundEnabled: Boolean,
        syncHealthWalletData: Boolean
    ): ResultData<Map<String, Boolean>>

    /**
     * Returns a plain map rather than ResultData, so, unlike getAllPermissionsStatus, it has no
     * way to report a failure to the caller.
     */
    suspend fun getPermissionsStatus(permissions: Set<String>): Map<String, Boolean>
}
