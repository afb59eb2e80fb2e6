/*
 * Models a status reply as a nullable list of per-device entries, each with raw-string sync times
 * and nullable permission-status pairs.
 */
package com.dravatro.aktivocore.network.data.response

data class GetTrackerStatusResponse(
    val data: List<Data>?
) {
    data class Data(
        val type: String?,
        val deviceUserId: String?,
        val deviceId: String?,
        val status: String?,
        val permissions: List<Permission>?,
        val dataLastSyncedAt: String?,
        val dataLastSyncedUpto: String?
    )

    data class Permission(
        val permission: String?,
        val status: String?
    )
}
