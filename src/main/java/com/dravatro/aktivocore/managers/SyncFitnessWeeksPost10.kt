/*
 * Relays each update from the controller's postData flow, called with true, into the given
 * producer channel, and closes that channel once a complete or error state appears.
 */
package com.dravatro.aktivocore.managers

import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SyncManager.postWeeksDataBypassingPermission(
    weeksBefore: Int,
    scope: ProducerScope<SyncProgressUpdate>
) {
    syncHealthConnectFitnessDataController.postData(weeksBefore, true)
        .collectLatest { syncProgressUpdate: SyncProgressUpdate ->
            scope.trySend(syncProgressUpdate)
            // Only these two states end the channel; any other state is forwarded and waiting
            // continues.
            if (syncProgressUpdate.state == SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE ||
                syncProgressUpdate.state == SyncProgressStateEnum.SYNC_DATA_STATE_ERROR
            ) {
                // After this close, later trySend calls fail and their updates are dropped.
                scope.close()
            }
        }
}
