/*
 * Groups nullable start and end Instants for two separate syncs with a non-null changes-token
 * String, so only the token must always be present.
 */
package com.dravatro.aktivocore.data.models.sync

import java.time.Instant

data class SyncInfo(
    val currentSensorSyncStartTime: Instant?,
    val currentSensorSyncEndTime: Instant?,
    val healthConnectNextChangesToken: String,
    val deviceStepsSyncStartTime: Instant?,
    val deviceStepsSyncEndTime: Instant?
)
