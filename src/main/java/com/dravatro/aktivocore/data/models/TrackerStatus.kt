/*
 * Immutable value holding a tracker's type, device identifiers, overall status and individual
 * permission statuses.
 */
package com.dravatro.aktivocore.data.models

data class TrackerStatus(
    val type : String ,
    val deviceUserId: String,
    val deviceId: String,
    val status: String ,
    val permissions: List<Permission>
){
    data class Permission(
        val permission : String ,
        val status: String
    )

}
