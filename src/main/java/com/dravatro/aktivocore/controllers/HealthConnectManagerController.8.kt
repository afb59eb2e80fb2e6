package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.enums.PermissionEnum
import com.dravatro.aktivocore.data.models.forms.UpdateTrackerStatusForm
import com.dravatro.aktivocore.data.repositories.BaseApiRepository
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapper

class HealthConnectManagerController(
  private val localRepository: LocalRepository,
  private val healthConnectPermissionsApiWrapper: HealthConnectPermissionsApiWrapper,
  private val baseApiRepository: BaseApiRepository,
  private val aktivoLogger: AktivoLogger,
  private val userId: String,
  private val deviceId: String
) {

  /**
   * Reads the current Health Connect permission states, counts denied read-history requests
   * and sends the states to the server when they differ from the server's tracker status.
   */
  suspend fun syncReadHistoryDataPermission() : ResultData<Unit>{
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
        // If the states can't be read, every known permission counts as not granted.
        allPermissions().associateWithTo(mutableMapOf()) { false }
      }
    }
    // Reporting "connected" needs only one granted permission. The read-history and background
    // entries added below are not counted.
    val hasAllPermissions = allPermissionsMap.isNotEmpty() && allPermissionsMap.values.any { it  }
    val isReadDataInBackgroundPermitted = healthConnectPermissionsApiWrapper.isReadHistoryDataPermissionGranted()
    if(!isReadDataInBackgroundPermitted){
      val requestCount = localRepository.getHealthConnectReadHistoryDataPermissionRequestedCount()
      // After two counted requests without the read-history permission, it is stored as denied and
      // the counter stops growing.
      if(requestCount >= 2){
        localRepository.setHealthConnectReadHistoryPermissionData(PermissionEnum.HEALTH_CONNECT_PERMISSIONS_DENIED)
      }else{
        localRepository.putHealthConnectReadHistoryDataPermissionRequestedCount(requestCount + 1)
      }
    }
    // These entries replace any values for the same keys from the combined status call.
    allPermissionsMap.putAll(readHistoryDataPermission().associateWith { isReadDataInBackgroundPermitted })
    allPermissionsMap.putAll( readDataInBackgroundPermission().associateWithTo(mutableMapOf()) {
      healthConnectPermissionsApiWrapper.isReadDataInBackgroundPermissionGranted()
    })
    val trackerStatuses = baseApiRepository.getTrackerStatus()
    if(trackerStatuses is ResultData.Error){
      aktivoLogger.logE("HealthConnectManagerController",trackerStatuses.errorData.message)
      // Without the server's tracker status nothing is compared, so no update is sent.
      return trackerStatuses
    }
    trackerStatuses as ResultData.Success
    // Only the health connect record for this user and device is compared.
    val healthConnectTrackerStatus = trackerStatuses.data.find { it.type == "healthconnect" && it.deviceUserId == localRepository.getUserId() && it.deviceId == localRepository.getDeviceId() }
    val trackerHCPermissionsStatus = healthConnectTrackerStatus?.permissions?.map { it.permission to it.status } ?: emptyList()
    val trackerHcPermissions = trackerHCPermissionsStatus.map { it.first to (it.second == "granted") }
    aktivoLogger.logI("HealthConnectManagerController","userId: $userId deviceId: $deviceId - healthconnect permissions status from server: $trackerHCPermissionsStatus")
    // An update is due when the number of permissions differs or any shared key has a different
    // granted state. Keys the server lacks are caught only by the size check.
    val isPermissionUpdatePending =
      allPermissionsMap.size != trackerHcPermissions.size ||
          allPermissionsMap.any { (key, newValue) ->
            trackerHcPermissions.find { it.first == key }?.let { it.second != newValue} == true
          }
    aktivoLogger.logI("HealthConnectManagerController","userId: $userId deviceId: $deviceId - permissions status changed: $isPermissionUpdatePending")
    if(!isPermissionUpdatePending){
      return ResultData.Success(Unit)
    }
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
            // A permission granted now is sent as "granted". One that is no longer granted becomes
            // "revoked" if the server had it as granted; otherwise the server's status is kept, or
            // "rejected" if the server had none.
            value -> "granted"
            else -> if(currentPermission == "granted") "revoked" else currentPermission
          }
        )
      }

    ))
    return when(response){
      is ResultData.Success -> ResultData.Success(Unit)
      is ResultData.Error -> {
        aktivoLogger.logE("HealthConnectManagerController","userId: $userId deviceId: $deviceId - ${response.errorData.message}")
        response
      }
    }
  }

  companion object
}
