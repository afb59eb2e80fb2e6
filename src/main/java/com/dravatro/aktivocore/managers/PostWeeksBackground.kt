package com.dravatro.aktivocore.managers

import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import kotlinx.coroutines.channels.ProducerScope

// Posts Health Connect data and pushes updates on the sync progress to the provided channel.
// Closes the channel once the sync is finished or an error has occurred
// when posting Health Connect data.
internal suspend fun SyncManager.postWeeksBackground(
    weeksBefore: Int,
    channel: ProducerScope<SyncProgressUpdate>
) {
    // Same flow as the foreground variant, with the flag set to false.
    syncHealthConnectFitnessDataController.postData(weeksBefore, false).collect {
        // trySend does not suspend; an update the channel cannot accept is dropped.
        channel.trySend(it)
        if (it.state == SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE || it.state == SyncProgressStateEnum.SYNC_DATA_STATE_ERROR) {
            channel.close()
        }
    }
}
