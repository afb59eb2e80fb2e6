/*
 * Describes a tracker status update: its type, device and user identity, overall status and
 * per-permission statuses.
 */
package com.dravatro.aktivocore.data.models.forms

data class UpdateTrackerStatusForm(
    val type : String,

    val deviceUserId : String,

    val deviceId : String,

    val status : String,

    val permissions : List<Permission>,
) {
    data class Permission(
        val permission : String,

        val status : String,
    )
}
