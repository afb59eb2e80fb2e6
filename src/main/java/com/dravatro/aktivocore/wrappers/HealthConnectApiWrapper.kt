/*
 * Wraps the Health Connect client to report and request read permissions for the record types this
 * code groups into score generation, activity tracking, weight, and the history and
 * background-read extras. Every permission query uses the same guard order. It forces the lazily
 * created client, confirms the SDK status is available, then asks the permission controller once
 * and compares the result against a fixed permission set. Status methods return a map from
 * permission string to granted flag, and boolean methods return one answer. Both give false on
 * unsupported or unavailable devices. The granted score permissions also decide which record types
 * a changes token request covers.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.CyclingPedalingCadenceRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ElevationGainedRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.FloorsClimbedRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.PowerRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.WheelchairPushesRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.ChangesTokenRequest
import kotlin.reflect.KClass

/**
 * Holds the context only to build the client and read the SDK status. It declares no abstract
 * members, so subclasses build on these shared checks.
 */
abstract class HealthConnectApiWrapper(
    private val context: Context,
) {

    /**
     * The five read permissions that allPermissionsStatus always includes, and the only ones
     * getChangesTokenRequest maps back to record types.
     */
    val scoreGenerationPermissions = setOf(
        HealthPermission.getReadPermission(ExerciseSessionRecord::class),
        HealthPermission.getReadPermission(StepsRecord::class),
        HealthPermission.getReadPermission(SleepSessionRecord::class),
        HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class),
        HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class),
    )

    /**
     * Eight read permissions, and activityTrackingPermissionsGranted needs every one of them, not
     * just any one.
     */
    val activityTrackingPermissions = setOf(
        HealthPermission.getReadPermission(CyclingPedalingCadenceRecord::class),
        HealthPermission.getReadPermission(DistanceRecord::class),
        HealthPermission.getReadPermission(ElevationGainedRecord::class),
        HealthPermission.getReadPermission(FloorsClimbedRecord::class),
        HealthPermission.getReadPermission(HeartRateRecord::class),
        HealthPermission.getReadPermission(PowerRecord::class),
        HealthPermission.getReadPermission(SpeedRecord::class),
        HealthPermission.getReadPermission(WheelchairPushesRecord::class),
    )

    val healthWalletDataPermissions = setOf(
        HealthPermission.getReadPermission(WeightRecord::class),
    )

    /**
     * Raw permission strings rather than HealthPermission lookups. Each set holds one entry and is
     * only added when its matching support check passes.
     */
    val readDataHistoryPermission = setOf(
        "android.permission.health.READ_HEALTH_DATA_HISTORY",
    )

    val readDataInBackgroundPermission = setOf(
        "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND",
    )

    /**
     * Built on first access. Kotlin's lazy does not cache a thrown initializer, so a failed
     * getOrCreate is tried again on the next access, and isDeviceSupportedBySdk probes support by
     * touching this property.
     */
    val healthConnectClient: HealthConnectClient by lazy {
        HealthConnectClient.getOrCreate(context)
    }

    suspend fun activeBurnedCaloriesPermissionsGranted(): Boolean {
        if (!isDeviceSupportedBySdk()) return false
        // Support is checked before availability, so the permission controller is only reached
        // after the client could be created and the SDK reports it available. The same guard pair
        // opens every single-permission check below.
        if (!checkAvailability()) return false
        return healthConnectClient.permissionController.getGrantedPermissions()
            .contains(HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class))
    }

    suspend fun activityTrackingPermissionsGranted(): Boolean {
        if (!isDeviceSupportedBySdk()) return false
        if (!checkAvailability()) return false
        // containsAll means a single missing permission out of the eight gives false.
        return healthConnectClient.permissionController.getGrantedPermissions()
            .containsAll(activityTrackingPermissions)
    }

    suspend fun activityTrackingPermissionsStatus(): Map<String, Boolean> {
        return permissionsStatus(activityTrackingPermissions)
    }

    suspend fun allPermissionsStatus(
        activityTrackingEnabled: Boolean,
        readHistoryDataEnabled: Boolean,
        readDataInBackgroundEnabled: Boolean,
        syncHealthWalletData: Boolean,
    ): Map<String, Boolean> {

        // Copied so the additions below leave the shared set unchanged. Example: tracking enabled
        // with the other flags off gives the 5 score plus 8 tracking permissions, 13 map entries
        // in all.
        val permissions = scoreGenerationPermissions.toMutableSet()

        if (activityTrackingEnabled) {
            permissions.addAll(activityTrackingPermissions)
        }

        // The history flag only counts on API 34 or higher. On older devices a true flag adds
        // nothing, so the permission is neither listed nor reported missing.
        if (readHistoryDataSupported() && readHistoryDataEnabled) {
            permissions.addAll(readDataHistoryPermission)
        }

        // The background flag is ignored unless the feature check passes, so that permission then
        // never shows up in the returned map.
        if (readDataInBackgroundSupported() && readDataInBackgroundEnabled) {
            permissions.addAll(readDataInBackgroundPermission)
        }

        if (syncHealthWalletData) {
            permissions.addAll(healthWalletDataPermissions)
        }

        return permissionsStatus(permissions)

    }

    fun checkAvailability(): Boolean {
        // Compares only the SDK status and does not create the client.
        return HealthConnectClient.getSdkStatus(context) == HealthConnectClient.SDK_AVAILABLE
    }

    suspend fun exercisePermissionsGranted(): Boolean {
        if (!isDeviceSupportedBySdk()) return false
        if (!checkAvailability()) return false
        return healthConnectClient.permissionController.getGrantedPermissions()
            .contains(HealthPermission.getReadPermission(ExerciseSessionRecord::class))
    }

    suspend fun getChangesTokenRequest(): ChangesTokenRequest? {
        val recordTypes = mutableSetOf<KClass<out Record>>()
        // Only granted entries survive. When the device is unsupported or unavailable every flag
        // is false, so the method returns null instead of a request with no types.
        val permissions = scoreGenerationPermissionsStatus().filter { it.value }
        if (permissions.isEmpty()) return null
        // Each granted permission string is matched back to its record class, and only the five
        // score permissions can appear because the status map is built from that set. Example:
        // with only steps and sleep granted, the request covers StepsRecord and
        // SleepSessionRecord.
        permissions.keys.forEach { permission ->
            when (permission) {
                HealthPermission.getReadPermission(ExerciseSessionRecord::class) ->
                    recordTypes.add(ExerciseSessionRecord::class)
                HealthPermission.getReadPermission(StepsRecord::class) ->
                    recordTypes.add(StepsRecord::class)
                HealthPermission.getReadPermission(SleepSessionRecord::class) ->
                    recordTypes.add(SleepSessionRecord::class)
                HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class) ->
                    recordTypes.add(ActiveCaloriesBurnedRecord::class)
                HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class) ->
                    recordTypes.add(TotalCaloriesBurnedRecord::class)
            }
        }
        return ChangesTokenRequest(recordTypes)
    }

    fun getDeviceTypeString(type: Int): String {
        return when (type) {
            Device.TYPE_WATCH -> "WATCH"
            Device.TYPE_PHONE -> "PHONE"
            Device.TYPE_SCALE -> "SCALE"
            Device.TYPE_RING -> "RING"
            Device.TYPE_HEAD_MOUNTED -> "HEAD_MOUNTED"
            Device.TYPE_FITNESS_BAND -> "FITNESS_BAND"
            Device.TYPE_CHEST_STRAP -> "CHEST_STRAP"
            Device.TYPE_SMART_DISPLAY -> "SMART_DISPLAY"
            else -> "UNKNOWN"
        }
    }

    val recordingMethods = mapOf(
        Metadata.RECORDING_METHOD_UNKNOWN to "RECORDING_METHOD_UNKNOWN",
        Metadata.RECORDING_METHOD_MANUAL_ENTRY to "RECORDING_METHOD_MANUAL_ENTRY",
        Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED to "RECORDING_METHOD_AUTOMATICALLY_RECORDED",
        Metadata.RECORDING_METHOD_ACTIVELY_RECORDED to "RECORDING_METHOD_ACTIVELY_RECORDED",
    )

    fun getRecordingMethodString(value: Int): String {
        // A value missing from the map falls back to the same string as the explicit unknown
        // entry.
        return recordingMethods[value] ?: "RECORDING_METHOD_UNKNOWN"
    }

    fun isDeviceSupportedBySdk(): Boolean {
        // Touching the lazy client runs getOrCreate. Only UnsupportedOperationException marks the
        // device unsupported, and any other exception still counts as supported.
        return try {
            healthConnectClient
            true
        } catch (_: UnsupportedOperationException) {
            false
        } catch (_: Exception) {
            true
        }
    }

    suspend fun permissionsStatus(permissions: Set<String>): Map<String, Boolean> {

        if (!isDeviceSupportedBySdk()) return permissions.associateWith { false }

        if (!checkAvailability()) return permissions.associateWith { false }

        // One controller call serves the whole set. Each requested permission becomes a key, so an
        // empty input gives an empty map, and permissions granted but not asked for are left out.
        val granted = healthConnectClient.permissionController.getGrantedPermissions()

        return permissions.associateWith { granted.contains(it) }
    }

    suspend fun readDataInBackgroundPermissionGranted(): Boolean {
        if (!isDeviceSupportedBySdk()) return false
        if (!checkAvailability()) return false
        // The background permission counts as granted only where the feature check passes, even if
        // the controller lists it.
        if (!readDataInBackgroundSupported()) return false

        return healthConnectClient.permissionController.getGrantedPermissions()
            .contains("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND")
    }

    fun readDataInBackgroundSupported(): Boolean {
        // Reading features also forces the lazy client, so a failure to create it lands in the
        // catch and reports false.
        return try {
            // Background reads are supported only when the provider reports the feature as available
            healthConnectClient.features
                .getFeatureStatus(1) == 2
        } catch (e: Exception) {
            false
        }
    }

    suspend fun readHistoryDataPermissionGranted(): Boolean {
        if (!isDeviceSupportedBySdk()) return false
        if (!checkAvailability()) return false
        // The history permission is reported as not granted below API 34, without asking the
        // controller.
        if (!readHistoryDataSupported()) return false

        return healthConnectClient.permissionController.getGrantedPermissions()
            .contains("android.permission.health.READ_HEALTH_DATA_HISTORY")
    }

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun readHistoryDataSupported(): Boolean {
        // UPSIDE_DOWN_CAKE is API 34, and the annotation lets lint treat a true result as that SDK
        // check.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    }

    fun requestPermissionsActivityContract(): ActivityResultContract<Set<String>, Set<String>> {
        // The contract takes the permission strings to request and returns the set the user
        // granted. Building it does not touch the client.
        return PermissionController.createRequestPermissionResultContract()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun revokeAllPermissions() {
        // Unlike the query methods, this skips the support and availability guards and calls the
        // controller directly.
        healthConnectClient.permissionController.revokeAllPermissions()
    }

    suspend fun scoreGenerationPermissionsStatus(): Map<String, Boolean> {
        return permissionsStatus(scoreGenerationPermissions)
    }

    suspend fun sleepPermissionsGranted(): Boolean {
        if (!isDeviceSupportedBySdk()) return false
        if (!checkAvailability()) return false
        return healthConnectClient.permissionController.getGrantedPermissions()
            .contains(HealthPermission.getReadPermission(SleepSessionRecord::class))
    }

    suspend fun stepsPermissionsGranted(): Boolean {
        if (!isDeviceSupportedBySdk()) return false
        if (!checkAvailability()) return false
        return healthConnectClient.permissionController.getGrantedPermissions()
            .contains(HealthPermission.getReadPermission(StepsRecord::class))
    }

    suspend fun totalCaloriesBurnedPermissionsGranted(): Boolean {
        if (!isDeviceSupportedBySdk()) return false
        if (!checkAvailability()) return false
        return healthConnectClient.permissionController.getGrantedPermissions()
            .contains(HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class))
    }

    /**
     * Checks the single permission that syncHealthWalletData adds in allPermissionsStatus.
     */
    suspend fun weightPermissionGranted(): Boolean {
        if (!isDeviceSupportedBySdk()) return false
        if (!checkAvailability()) return false
        return healthConnectClient.permissionController.getGrantedPermissions()
            .contains(HealthPermission.getReadPermission(WeightRecord::class))
    }
}
