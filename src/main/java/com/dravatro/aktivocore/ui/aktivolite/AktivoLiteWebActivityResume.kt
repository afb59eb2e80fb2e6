/*
 * Brings the web activity up to date on resume. It finishes a pending wearable sign-in and
 * restores the chrome client and toolbar theme. Only after a visit to app settings does it re-read
 * each permission the page asked about. Activity recognition and body sensor results go through
 * handlePermission and are saved to the local repository, while the Health Connect status is
 * worked out here into pwaPermissionStatusMap. It ends by marking results received and calling
 * checkAndRespondBackToPwa.
 */
package com.dravatro.aktivocore.ui.aktivolite

import android.Manifest
import android.os.Build
import com.dravatro.aktivocore.data.models.sync.DataSyncSource
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.ui.aktivolite.permissions.PwaPermissionStatusEnum
import com.dravatro.aktivocore.ui.aktivolite.permissions.PwaPermissionUtils

internal suspend fun AktivoLiteWebActivity.onResumePermissions(): Unit {
  // A returning custom tab triggers the page's completion function once; clearing the flag keeps
  // later resumes from calling it again.
  if (AktivoLiteWebActivity.isCustomTabsOpened) {
    binding.aktivoLiteWV.evaluateJavascript("wearableAuthenticationComplete()") {}
    AktivoLiteWebActivity.isCustomTabsOpened = false
  }
  binding.aktivoLiteWV.webChromeClient = chromeClient
  // The native toolbar is themed only when a theme exists and the page's own header is hidden.
  if ((aktivoLiteToolbarTheme != null) && (!personalizations.aktivoLite.data.showPWAHeader)) {
    applyToolbarTheme()
  }
  if (!isAppSettingsOpened) {
    return
  }
  // Cleared first so the next resume skips the permission pass unless settings are opened again.
  isAppSettingsOpened = false
  val pwaPermissions = checkOrRequestPwaPermissions.permissions
  for (permission in pwaPermissions) {
    when (permission) {
      "ACTIVITY_RECOGNITION" -> {
        // Skipped for an INSTALL_APP request or when the settings visit was for Health Connect;
        // body sensors follow the same rule.
        if ((requestKey == "INSTALL_APP") || (permissionToProcessFromSettings == "HEALTH_CONNECT")) {
          continue
        }
        // The activity recognition runtime permission exists only from API 29, so older versions
        // record nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          handlePermission({
            PwaPermissionUtils.isActivityRecognitionPermissionGranted(this)
          }, "ACTIVITY_RECOGNITION") { status ->
            localRepository.putActivityRecognitionPermission(status)
          }
        }
      }
      "HEALTH_CONNECT" -> {
        // Health Connect is reported unknown unless it is the priority sync source and is
        // supported on this device.
        if (aktivoManager.getDataSyncSourcePriority() != DataSyncSource.HEALTH_CONNECT) {
          pwaPermissionStatusMap["HEALTH_CONNECT"] = PwaPermissionStatusEnum.unknown
          continue
        }
        if (!aktivoManager.isHealthConnectSupported()) {
          pwaPermissionStatusMap["HEALTH_CONNECT"] = PwaPermissionStatusEnum.unknown
          continue
        }
        // An unavailable result or an error means data_src_not_installed; any other result falls
        // through to the permission check.
        when (val result = aktivoManager.isHealthConnectAvailable()) {
          is ResultData.Success -> {
            if (!result.data) {
              pwaPermissionStatusMap["HEALTH_CONNECT"] =
                  PwaPermissionStatusEnum.data_src_not_installed
              continue
            }
          }
          is ResultData.Error -> {
            pwaPermissionStatusMap["HEALTH_CONNECT"] =
                PwaPermissionStatusEnum.data_src_not_installed
            continue
          }
          else -> {
          }
        }
        // Each map value is one permission's grant, so for example {a=true, b=false} gives
        // partially_allowed, while a read error gives denied.
        when (val result = aktivoManager.isAllHealthConnectPermissionsGranted()) {
          is ResultData.Success -> {
            // All granted: allowed; some granted: partially allowed (unless already permanently denied);
            // none granted: denied if the launcher can still ask, otherwise permanently denied.
            if (result.data.all { it.value }) {
              pwaPermissionStatusMap["HEALTH_CONNECT"] =
                  PwaPermissionStatusEnum.allowed
            } else if (result.data.any { it.value }) {
              if (pwaPermissionStatusMap["HEALTH_CONNECT"] != PwaPermissionStatusEnum.permanently_denied) {
                pwaPermissionStatusMap["HEALTH_CONNECT"] =
                    PwaPermissionStatusEnum.partially_allowed
              }
            } else if (healthConnectPermissionsLauncher?.canRequestAllPermissions() == true) {
              pwaPermissionStatusMap["HEALTH_CONNECT"] =
                  PwaPermissionStatusEnum.denied
            } else {
              pwaPermissionStatusMap["HEALTH_CONNECT"] =
                  PwaPermissionStatusEnum.permanently_denied
            }
          }
          is ResultData.Error -> {
            pwaPermissionStatusMap["HEALTH_CONNECT"] =
                PwaPermissionStatusEnum.denied
          }
          else -> {
          }
        }
      }
      "BODY_SENSORS" -> {
        if ((requestKey == "INSTALL_APP") || (permissionToProcessFromSettings == "HEALTH_CONNECT")) {
          continue
        }
        handlePermission({
          PwaPermissionUtils.isPermissionGranted(this, Manifest.permission.BODY_SENSORS)
        }, "BODY_SENSORS") { status ->
          localRepository.putBodySensorPermission(status)
        }
      }
      else -> {
        continue
      }
    }
  }
  // Set even when the loop skipped every permission.
  isActivityResultReceived = true
  isPermissionResultReceived = true
  checkAndRespondBackToPwa()
}
