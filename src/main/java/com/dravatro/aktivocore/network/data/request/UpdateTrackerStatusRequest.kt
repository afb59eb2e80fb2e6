/*
 * Holds a tracker status update for one device user, giving each listed permission its own status.
 */
package com.dravatro.aktivocore.network.data.request

data class UpdateTrackerStatusRequest(
    val type: String,
    val deviceUserId: String,
    val deviceId: String,
    val status: String,
    val permissions: List<Permission>
){
    data class Permission(
        val permission: String,
        val status: String
    )
}
