/*
 * Collects postData's update flow and pushes each update into the producer channel; the first
 * complete or error update closes the channel.
 */
package com.dravatro.aktivocore.managers

import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Same as postWeeksDataBypassingPermission but passes false to postData.
 */
internal suspend fun SyncManager.postWeeksDataCheckingPermission(
    weeksBefore: Int,
    scope: ProducerScope<SyncProgressUpdate>
) {
    // This suspends until the upstream flow finishes, even after the channel has been closed.
    syncHealthConnectFitnessDataController.postData(weeksBefore, false)
        .collectLatest { syncProgressUpdate: SyncProgressUpdate ->
            scope.trySend(syncProgressUpdate)
            if (syncProgressUpdate.state == SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE ||
                syncProgressUpdate.state == SyncProgressStateEnum.SYNC_DATA_STATE_ERROR
            ) {
                // trySend never suspends, so an update sent after this close, or into a full
                // channel, is dropped.
                scope.close()
            }
        }
}
