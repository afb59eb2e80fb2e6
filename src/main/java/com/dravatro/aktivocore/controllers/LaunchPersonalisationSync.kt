package com.dravatro.aktivocore.controllers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts health-connect permission sync and device logging. */
internal fun CoroutineScope.launchPersonalisationSync(controller: AktivoManagerController) {
    // Both launches return at once. The jobs run as children of this scope and are cancelled with
    // it. Each job catches and logs its own failure, so it does not reach this scope.
    launch {
        try {
            controller.healthConnectManager.syncPermissionsData()
        } catch (e: Exception) {
            controller.logElkErrorData("Error syncing health connect permissions or device details:${e.message}")
        }
    }
    launch {
        try {
            controller.deviceController.logDeviceDetails(controller.context)
        } catch (e: Exception) {
            controller.logElkErrorData("Error syncing health connect permissions or device details:${e.message}")
        }
    }
}
