package com.dravatro.aktivocore.managers

import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.ProducerScope

// Syncs Google Fit data and pushes updates on the sync progress to the provided channel.
// Closes the channel once a complete or error state is received; a failure of the
// sync itself is pushed as an error update and then closes the channel.
internal fun SyncManager.subscribeHistoryFitnessData(
    weeksBefore: Int,
    jobId: String,
    isForeGround: Boolean,
    channel: ProducerScope<SyncProgressUpdate>
): Disposable {
    // The caller owns the returned Disposable; disposing it stops further updates reaching the
    // channel.
    return fitManagerController
        .syncHistoryFitnessDataWithWeeks(weeksBefore, jobId, isForeGround)
        .subscribe(
            {
                // trySend is used because this Rx callback is not a coroutine and cannot suspend.
                channel.trySend(it)
                if (it.state == SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE || it.state == SyncProgressStateEnum.SYNC_DATA_STATE_ERROR) {
                    channel.close()
                }
            },
            {
                // Falls back to a fixed text when the throwable has no message.
                val progressUpdate = SyncProgressUpdate(
                    0,
                    SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                    it.message ?: "Error syncing google fit data"
                )
                channel.trySend(progressUpdate)
                channel.close()
            })
}
