/*
 * Forwards postData updates, called with true, into the producer channel and closes the channel
 * when a complete or error state arrives.
 */
package com.dravatro.aktivocore.managers

import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SyncManager.postWeeksData14(
    weeksBefore: Int,
    scope: ProducerScope<SyncProgressUpdate>
) {
    syncHealthConnectFitnessDataController.postData(weeksBefore, true)
        .collectLatest { syncProgressUpdate: SyncProgressUpdate ->
            scope.trySend(syncProgressUpdate)
            if (syncProgressUpdate.state == SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE ||
                syncProgressUpdate.state == SyncProgressStateEnum.SYNC_DATA_STATE_ERROR
            ) {
                // Closing marks the end for consumers, but collection continues until the flow
                // itself completes.
                scope.close()
            }
        }
}
