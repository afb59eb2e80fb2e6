package app.consultation.ui2

import app.doctor.appointment.StateCollector
import com.galvara.consultation.ui.VideoVoiceFragment

/**
 * Passes every UI state to StateCollector with id 2.
 */
class VideoVoiceRepeatAction(private val fragment: VideoVoiceFragment) {
    suspend fun collect(): Unit {
        val videoVoiceFragment = fragment
        // the state flow never completes; collection only ends when the coroutine is cancelled
        videoVoiceFragment.viewModel.uiState.collect(StateCollector(videoVoiceFragment, 2))
    }
}
