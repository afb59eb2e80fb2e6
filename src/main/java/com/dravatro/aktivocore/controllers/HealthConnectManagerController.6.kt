package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.enums.PermissionEnum
import com.dravatro.aktivocore.data.models.forms.UpdateTrackerStatusForm
import com.dravatro.aktivocore.data.repositories.BaseApiRepository
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapper

/**
 * Compares the Health Connect permissions granted on the device with the tracker status stored on
 * the server and uploads a new status when they differ.
 */
class HealthConnectManagerController(
    private val localRepository: LocalRepository,
    private val healthConnectPermissionsApiWrapper: HealthConnectPermissionsApiWrapper,
    private val databaseController: DatabaseController,
    private val baseApiRepository: BaseApiRepository,
    private val aktivoLogger: AktivoLogger,
    private val userId: String,
    private val deviceId: String,
) {

    companion object {
        private const val TAG = "HealthConnectManagerController"
    }

    @Deprecated("This method is deprecated.")
    suspend fun syncPermissionsDataDeprecated(): ResultData<Unit> {
        val personalizations = getPersonalizations()
        val includeActivityTracking = personalizations.androidFilter.additionalConfig.activityTrackingEnabled
        val includeSync = personalizations.androidFilter.healthWalletConfig.isSyncEnabled

        val permissionsStatus = healthConnectPermissionsApiWrapper.getAllPermissionsStatus(
            includeSleepSessions = includeActivityTracking,
            includeReadDataInBackgroundPermissions = false,
            includeReadHistoryDataPermissions = false,
            includeSync = includeSync,
        ).let { result ->
            val permissions = if (result is ResultData.Success) {
                result.data
            } else {
                aktivoLogger.logE(TAG, (result as ResultData.Error).errorData.message)
                // A failed status read counts as every permission being denied, so the mismatch
                // below still advances the request counter.
                allPermissions().associateWith { false }
            }
            val allPermissionsRequiredCount = healthConnectPermissionsApiWrapper.allPermissions(
                includeSleepSessions = includeActivityTracking,
                includeSync = includeSync,
            ).size
            val grantedAllPermissionsCount = permissions.count { it.value }
            if (grantedAllPermissionsCount != allPermissionsRequiredCount) {
                // After two requests the permissions are treated as denied.
                val permissionRequestedCount = localRepository.getHealthConnectAllPermissionsRequestedCount()
                // The counter stops at 2, so from the third incomplete sync on, every later
                // incomplete sync writes the denied state again. The counts go 0, 1, 2, then
                // denied.
                if (permissionRequestedCount >= 2) {
                    localRepository.setHealthConnectAllPermissionsData(
                        PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED,
                    )
                } else {
                    localRepository.putHealthConnectAllPermissionsRequestedCount(permissionRequestedCount + 1)
                }
            }
            // The map is mutable because the read-history and background-read entries are added to
            // it after the server comparison.
            permissions.toMutableMap()
        }
        // This group and the activity-tracking group only update their request counters and denied
        // flags. Their results are not part of the status sent to the server.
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
            // A server error returns before the changes token is touched or anything is uploaded.
            return trackerStatusResult
        }
        val trackerStatusData = (trackerStatusResult as ResultData.Success).data
        val trackerType = "healthconnect"
        // The match uses the ids from localRepository. The constructor's userId and deviceId
        // appear only in log messages.
        val healthConnectTrackerStatus = trackerStatusData.find { trackerStatus ->
            trackerStatus.type == trackerType &&
                trackerStatus.deviceUserId == localRepository.getUserId() &&
                trackerStatus.deviceId == localRepository.getDeviceId()
        }
        val permissions = healthConnectTrackerStatus?.permissions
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
        // A size mismatch always counts as a change. At equal sizes, a local key with no server
        // entry does not count. For example, 3 local and 3 server entries with one differing key
        // give false.
        val permissionsStatusChanged = if (permissionsStatus.size == trackerStatusPermissionsList.size) {
            permissionsStatus.any { entry ->
                val matchingPermission = trackerStatusPermissionsList.find { it.first == entry.key }
                matchingPermission != null && matchingPermission.second != entry.value
            }
        } else {
            true
        }
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - permissions status changed: $permissionsStatusChanged")
        // An unchanged state returns without resetting the token or uploading.
        if (!permissionsStatusChanged) {
            return ResultData.Success(Unit)
        }
        val syncInfoResult = databaseController.getSyncInfo()
        if (syncInfoResult is ResultData.Success) {
            val syncInfo = syncInfoResult.data
            // The token is cleared only when it is set, which avoids an empty write. A failed
            // sync-info read is logged and the upload still goes ahead.
            if (syncInfo.healthConnectNextChangesToken.isNotEmpty()) {
                aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Resetting Health Connect next changes token.")
                databaseController.updateHealthConnectNextChangesToken("")
            }
        } else if (syncInfoResult is ResultData.Error) {
            aktivoLogger.logE(TAG, syncInfoResult.errorData.message)
        }
        // This is taken before the two extra permissions are merged in, so only the data
        // permissions decide the connection status. An empty map gives "disconnected".
        val allPermissionsNotGranted = permissionsStatus.values.none { it }
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - allPermissionsNotGranted: $allPermissionsNotGranted")
        // Every key returned here gets the same single granted flag.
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
        // A granted entry is sent as "granted". Otherwise the server's last value is kept, with
        // "granted" turned into "revoked", and an entry the server lacks becomes "rejected".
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
            connectionStatus = connectionStatus,
            permissions = permissionsList,
        )
        when (val result = baseApiRepository.updateTrackerStatus(form)) {
            is ResultData.Success -> return ResultData.Success(Unit)
            is ResultData.Error -> {
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - ${result.errorData.message}")
                // The error from the server is returned unchanged to the caller.
                return result
            }
        }
    }

}
