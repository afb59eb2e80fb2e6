/*
 * Forwards each Health Connect post progress update, with the second postData flag set to true,
 * into the producer channel.
 */
package com.dravatro.aktivocore.managers

import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun SyncManager.postWeeksForeground(
    weeksBefore: Int,
    channel: ProducerScope<SyncProgressUpdate>
) {
    syncHealthConnectFitnessDataController.postData(weeksBefore, true).collect {
        channel.trySend(it)
        if (it.state == SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE || it.state == SyncProgressStateEnum.SYNC_DATA_STATE_ERROR) {
            // Collection keeps running after close, but later trySend calls on the closed channel
            // simply fail.
            channel.close()
        }
    }
}
