/*
 * Response pairing a sync type with a list of PermissionData results.
 */
package com.dravatro.aktivocore.ui.aktivolite.permissions

data class CheckPwaPermissionResponse (
    val syncType: String,
    val data: List<PermissionData>
)
