/*
 * Bridges an RxJava stream of sync updates into a coroutine producer channel: each emitted update
 * is forwarded, and a complete or error state, or a stream failure, closes the channel.
 */
package com.dravatro.aktivocore.managers

import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.ProducerScope

internal fun SyncManager.subscribeSyncHistoryWeeks(
    weeksBefore: Int,
    jobId: String,
    isForeGround: Boolean,
    scope: ProducerScope<SyncProgressUpdate>,
): Disposable {
    // Subscribing starts the sync at once; the returned Disposable is the caller's only means of
    // stopping it.
    return fitManagerController.syncHistoryFitnessDataWithWeeks(weeksBefore, jobId, isForeGround)
        .subscribe(
            { syncProgressUpdate: SyncProgressUpdate ->
                scope.trySend(syncProgressUpdate)
                if (syncProgressUpdate.state == SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE ||
                    syncProgressUpdate.state == SyncProgressStateEnum.SYNC_DATA_STATE_ERROR
                ) {
                    // Once the channel is closed, later emissions reach trySend but are dropped.
                    scope.close()
                }
            },
            { error: Throwable ->
                scope.trySend(
                    SyncProgressUpdate(
                        0, SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                        error.message ?: "Error syncing google fit data"
                    )
                )
                // The failure callback sends an error-state update whose first field is 0 and
                // whose text is the throwable's message, or a fixed fallback when that message is
                // null, then closes the channel.
                scope.close()
            },
        )
}
