package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.enums.PermissionEnum
import com.dravatro.aktivocore.data.models.forms.UpdateTrackerStatusForm
import com.dravatro.aktivocore.data.repositories.BaseApiRepository
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapper

internal class HealthConnectManagerController constructor(
    private val localRepository: LocalRepository,
    private val healthConnectPermissionsApiWrapper: HealthConnectPermissionsApiWrapper,
    private val baseApiRepository: BaseApiRepository,
    private val aktivoLogger: AktivoLogger,
    private val userId: String,
    private val deviceId: String,
) {
    /**
     * Reports the Health Connect tracker status to the server only when the local permission
     * states differ from the server's copy. It also counts prompts for the background-read
     * permission.
     */
    suspend fun syncReadDataInBackgroundPermission(): ResultData<Unit> {
        val personalizations = getPersonalizations()
        val isActivityTrackingEnabled = personalizations.androidFilter.additionalConfig.activityTrackingEnabled
        val isReadHistoryDataEnabled = personalizations.androidFilter.healthConnectConfigs.readHistoryDataEnabled
        val isReadDataInBackgroundEnabled = personalizations.androidFilter.healthConnectConfigs.readDataInBackgroundEnabled
        val isSyncEnabled = personalizations.androidFilter.healthWalletConfig.isSyncEnabled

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
                        // When the status query fails, every known permission is treated as not
                        // granted, so all are rejected unless overwritten below.
                        allPermissions().associateWith { false }.toMutableMap()
                    }
                }
            }
        // This is taken before the background and history entries are overwritten below, so the
        // "disconnected" status depends only on the wrapper's result.
        val areAllPermissionsRejected = permissionsStatus.none { it.value }

        val isReadDataInBackgroundPermissionGranted = healthConnectPermissionsApiWrapper.isReadDataInBackgroundPermissionGranted()
        if (!isReadDataInBackgroundPermissionGranted) {
            val count = localRepository.healthConnectReadDataInBackgroundPermissionRequestedCount
            // The request counter only reaches 2: it goes 0→1, then 1→2, and from then on each run
            // with the permission still missing records it as denied.
            if (count >= 2) {
                localRepository.healthConnectReadDataInBackgroundPermissionData =
                    PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED
            } else {
                localRepository.putHealthConnectReadDataInBackgroundPermissionRequestedCount(count + 1)
            }
        }
        // These overwrite whatever the wrapper returned for the same keys.
        readDataInBackgroundPermission().forEach { permissionsStatus[it] = isReadDataInBackgroundPermissionGranted }
        readHistoryDataPermission().forEach { permissionsStatus[it] = healthConnectPermissionsApiWrapper.isReadHistoryDataPermissionGranted() }

        when (val result = baseApiRepository.getTrackerStatus()) {
            is ResultData.Success ->
                result.data
                    .find {
                        // Matching uses the repository's user and device ids. The constructor ids
                        // only appear in log messages.
                        it.type == "healthconnect" &&
                            it.deviceUserId == localRepository.userId &&
                            it.deviceId == localRepository.deviceId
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
                                // A size mismatch counts as a change. With no matching tracker the
                                // server list is empty, so any non-empty local map triggers an
                                // update.
                                true
                            } else {
                                permissionsStatus.any { permission ->
                                    val permissionFromServer = permissionsFromServer.find { it.first == permission.key }
                                    // Permissions the server doesn't list are not treated as
                                    // changed when the sizes are equal.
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
                                    trackerType = "healthconnect",
                                    deviceUserId = localRepository.userId,
                                    deviceId = localRepository.deviceId,
                                    status = if (areAllPermissionsRejected) "disconnected" else "connected",
                                    permissions =
                                        permissionsStatus.map { permission ->
                                            val permissionStatus =
                                                if (!permission.value) {
                                                    // A locally ungranted permission takes its server
                                                    // status, or "rejected" when the server has no entry
                                                    // for it. A server "granted" becomes "revoked", and
                                                    // other server values such as "rejected" are kept.
                                                    val p = healthConnectPermissionsStatusFromServer.firstOrNull { it.first == permission.key }?.second ?: "rejected"
                                                    if (p == "granted") "revoked" else p
                                                } else {
                                                    "granted"
                                                }
                                            UpdateTrackerStatusForm.Permission(
                                                permission.key,
                                                permissionStatus,
                                            )
                                        },
                                )

                            when (val res = baseApiRepository.updateTrackerStatus(updateTrackerStatusForm)) {
                                is ResultData.Success -> {
                                    // The update response is dropped and callers only see success.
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
                aktivoLogger.logE("HealthConnectManagerController", result.errorData.message)
                return result
            }
        }
    }
}
