/*
 * Sends every room event to the view model's room-event handling, and suspends until cancelled
 * because collecting a SharedFlow never completes.
 */
package app.consultation.ui2

import call.VideoVoiceViewModel as ObserverWrapper
import com.galvara.consultation.model.RoomEvent
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

suspend fun RoomEventListener(roomEvents: SharedFlow<RoomEvent>, viewModel: ObserverWrapper) {
    Timber.d("Listening for RoomEvents")
    roomEvents.collect(EventCollector(viewModel, 1))
}
