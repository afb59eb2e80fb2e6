package app.consultation.ui2

import call.VideoVoiceViewModel as ObserverWrapper
import kotlinx.coroutines.delay
import timber.log.Timber

// Gives a remote participant time to join; if none is in the room, signals a timeout and disconnects.
suspend fun RoomTimeoutWatcher(viewModel: ObserverWrapper) {
    delay(10_000)
    if (viewModel.roomManager.room != null) {
        // A room with no remote participants is treated like a missing room: both lead to timeout.
        if (viewModel.roomManager.room!!.remoteParticipants.size > 0) {
            Timber.d("Room is not null and there is participant")
            return
        }
    }
    viewModel.timeoutSignal.store.postValue(Unit)
    // The pause lets the timeout signal be seen before ending and disconnecting.
    delay(1000)
    viewModel.endSignal.postValue(Unit)
    viewModel.disconnectRoom()
}
