package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.forms.UpdateTrackerStatusForm
import com.dravatro.aktivocore.data.repositories.BaseApiRepository
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapper

// Syncs the Health Connect permission state with the server and updates the tracker status.
// getPersonalizations(), allPermissions(), readDataInBackgroundPermission(), readHistoryDataPermission(),
// requiredActivityTrackingPermissions() and requiredScoreGenerationPermissions() are members of this class
// declared alongside the rest of it.
class HealthConnectManagerController(
    private val localRepository: LocalRepository,
    private val databaseController: DatabaseController,
    private val healthConnectPermissionsApiWrapper: HealthConnectPermissionsApiWrapper,
    private val baseApiRepository: BaseApiRepository,
    private val aktivoLogger: AktivoLogger
) {
    private val userId: String
    private val deviceId: String

    /**
     * Captured once at construction and used only in log lines. Requests read the IDs from
     * localRepository at call time.
     */
    init {
        userId = localRepository.userId
        deviceId = localRepository.deviceId
    }

    suspend fun syncPermissionsData(): ResultData<Unit> {
        val personalizations = getPersonalizations()
        val activityPermissionsConfig = personalizations.androidFilter.additionalConfig.activityTrackingEnabled
        val historyPermissionsConfig = personalizations.androidFilter.healthConnectConfigs.readHistoryDataEnabled
        val bgPermissionsConfig = personalizations.androidFilter.healthConnectConfigs.readDataInBackgroundEnabled
        val healthConnectSyncConfig = personalizations.androidFilter.healthWalletConfig.isSyncEnabled

        val priorityPermissionStatus: MutableMap<String, Boolean> = when (val result = healthConnectPermissionsApiWrapper.getAllPermissionsStatus(
            isActivityTrackingEnabled = activityPermissionsConfig,
            isHistoryReadEnabled = historyPermissionsConfig,
            isBgReadEnabled = bgPermissionsConfig,
            isHealthConnectSyncEnabled = healthConnectSyncConfig
        )) {
            is ResultData.Success -> result.data.toMutableMap()
            is ResultData.Error -> {
                aktivoLogger.logE(tag = "HealthConnectManagerController", log = result.errorData.message)
                // If the status read fails, every permission is treated as not granted, which will
                // usually differ from the server and force an update.
                allPermissions().associateWith { false }.toMutableMap()
            }
        }

        // The score generation and activity tracking statuses are only fetched; their errors are logged
        when (val result = healthConnectPermissionsApiWrapper.getScoreGenerationPermissionsStatus()) {
            is ResultData.Success -> result.data
            is ResultData.Error -> {
                aktivoLogger.logE(tag = "HealthConnectManagerController", log = result.errorData.message)
                requiredScoreGenerationPermissions().associateWith { false }
            }
        }

        if (activityPermissionsConfig)
            when (val result = healthConnectPermissionsApiWrapper.getActivityTrackingPermissionsStatus()) {
                is ResultData.Success -> result.data
                is ResultData.Error -> {
                    aktivoLogger.logE(tag = "HealthConnectManagerController", log = result.errorData.message)
                    requiredActivityTrackingPermissions().associateWith { false }
                }
            }


        val currentTrackersInfo = when (val result = baseApiRepository.getTrackerStatus()) {
            is ResultData.Success -> result.data
            is ResultData.Error -> {
                aktivoLogger.logE(tag = "HealthConnectManagerController", log = result.errorData.message)
                // Unlike the permission reads, a failed tracker-status fetch aborts the whole sync
                // and returns that error.
                return result
            }
        }
        // Matches on the repository's current user and device IDs. With no match, the server list
        // is empty and any non-empty local map counts as changed.
        val healthConnectCurrentTrackerInfo = currentTrackersInfo.find {
            it.type == "healthconnect" && it.deviceUserId == localRepository.userId && it.deviceId == localRepository.deviceId
        }
        val healthConnectCurrentPermissionStatusInfo = healthConnectCurrentTrackerInfo?.permissions?.map {
            Pair(it.permission, it.status)
        } ?: listOf()
        val healthConnectCurrentPermissionStatusInfoInBool = healthConnectCurrentPermissionStatusInfo.map {
            // Any status other than "granted" is treated as not granted.
            Pair(it.first, it.second == "granted")
        }
        aktivoLogger.logI(
            tag = "HealthConnectManagerController",
            log = "userId: $userId deviceId: $deviceId - healthconnect permissions status from server: $healthConnectCurrentPermissionStatusInfo"
        )

        // If any permissions differ from what is stored on server then notify else not worry
        val hasPermissionStatusChanged = priorityPermissionStatus.size != healthConnectCurrentPermissionStatusInfoInBool.size ||
            priorityPermissionStatus.any { (permission, status) ->
                val currentStatus: Boolean? = healthConnectCurrentPermissionStatusInfoInBool.find {
                    it.first == permission
                }?.second
                // A permission missing from the server list never counts as changed on its own, so
                // only a size mismatch or a differing known status triggers an update.
                currentStatus != null && currentStatus != status
            }
        aktivoLogger.logI(
            tag = "HealthConnectManagerController",
            log = "userId: $userId deviceId: $deviceId - permissions status changed: $hasPermissionStatusChanged"
        )
        // Nothing is written, and the changes token is left alone, when the server already agrees.
        if (!hasPermissionStatusChanged)
            return ResultData.Success(Unit)

        when (val result = databaseController.getSyncInfo()) {
            is ResultData.Success -> {
                // The token is cleared only after a detected change. A failed sync-info read is
                // logged, and the tracker update still goes ahead.
                if (result.data.healthConnectNextChangesToken.isNotEmpty()) {
                    aktivoLogger.logI(
                        tag = "HealthConnectManagerController",
                        log = "userId: $userId deviceId: $deviceId - Resetting Health Connect next changes token."
                    )
                    databaseController.updateHealthConnectNextChangesToken("")
                }
            }

            is ResultData.Error -> {
                aktivoLogger.logE(
                    tag = "HealthConnectManagerController", log = result.errorData.message
                )
            }
        }

        // Computed before the history and background entries are merged in, so those two never
        // decide whether the tracker is connected. An empty map counts as nothing granted.
        val allPermissionsNotGranted = priorityPermissionStatus.none { it.value }
        aktivoLogger.logI(
            tag = "HealthConnectManagerController",
            log = "userId: $userId deviceId: $deviceId - allPermissionsNotGranted: $allPermissionsNotGranted"
        )

        // Merged only after the change check, so these entries are reported to the server but were
        // not compared. putAll overwrites any existing key with the same name.
        priorityPermissionStatus.putAll(
            readHistoryDataPermission().associateWith {
                healthConnectPermissionsApiWrapper.isReadHistoryDataPermissionGranted()
            }
        )
        priorityPermissionStatus.putAll(
            readDataInBackgroundPermission().associateWith {
                healthConnectPermissionsApiWrapper.isReadDataInBackgroundPermissionGranted()
            }
        )

        val permissionsFormArray = priorityPermissionStatus.map { (permission, isGranted) ->
            val granted = if (isGranted) "granted" else {
                val currentStatus = healthConnectCurrentPermissionStatusInfo.find {
                    it.first == permission
                }?.second ?: "rejected"

                // A permission the server had as "granted" but that is no longer granted locally
                // is sent as "revoked". Otherwise the server's last status is kept, or "rejected"
                // if the server never listed it.
                if (currentStatus == "granted") "revoked" else currentStatus
            }
            UpdateTrackerStatusForm.Permission(
                permission = permission,
                status = granted
            )
        }
        val trackerStatus = if (allPermissionsNotGranted) "disconnected" else "connected"
        when (
            val result = baseApiRepository.updateTrackerStatus(
                data = UpdateTrackerStatusForm(
                    type = "healthconnect",
                    deviceUserId = localRepository.userId,
                    deviceId = localRepository.deviceId,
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
                    log = "userId: $userId deviceId: $deviceId - ${result.errorData.message}"
                )
                return result
            }
        }
    }
}
