/*
 * Sends each participant event to the view model and suspends until the collecting coroutine is
 * cancelled, because a SharedFlow never completes.
 */
package app.consultation.ui2

import call.VideoVoiceViewModel as ObserverWrapper
import com.galvara.consultation.model.ParticipantEvent
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

suspend fun ParticipantEventListener(flow: SharedFlow<ParticipantEvent>, viewModel: ObserverWrapper) {
    Timber.d("Listening for ParticipantEvents")
    flow.collect(EventCollector(viewModel, 0))
}
