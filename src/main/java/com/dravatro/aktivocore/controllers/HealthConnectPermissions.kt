/*
 * Suspends while the given controller synchronizes its permissions data.
 */
package com.dravatro.aktivocore.controllers

suspend fun syncHealthConnectPermissions(controller: HealthConnectManagerController) {
  controller.syncPermissionsData()
}
