package app.consultation.ui2

import androidx.core.view.isVisible
import app.view.AudioOutputMapper
import com.galvara.consultation.ui.VideoVoiceFragment

/**
 * Shows every audio route state in the screen's route row.
 */
class VideoVoiceRepeatAction(private val fragment: VideoVoiceFragment) {
    suspend fun collect(): Unit {
        val videoVoiceFragment = fragment
        // the state flow never completes; collection only ends when the coroutine is cancelled
        videoVoiceFragment.viewModel.uiState.collect { state ->
            val selected = state.selected
            // With no selected output the route row is hidden and the previous icon and label
            // are left as they were.
            if (selected == null) {
                videoVoiceFragment.binding.routeContainer.isVisible = false
                return@collect
            }
            val output = AudioOutputMapper.toOutputModel(selected)
            videoVoiceFragment.binding.routeIcon.setImageResource(output.iconRes)
            // An explicit name wins over the label resource; if both are null the label is
            // cleared.
            videoVoiceFragment.binding.routeLabel.text = output.name ?: output.labelRes?.let { videoVoiceFragment.getString(it) }
            // Shown only after icon and label are filled, so the row never appears with stale
            // content.
            videoVoiceFragment.binding.routeContainer.isVisible = true
        }
    }
}
