/*
 * Collects the audio route state only while the fragment's view is STARTED. repeatOnLifecycle
 * cancels the collection when the view stops and restarts it when the view starts again.
 */
package app.consultation.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.galvara.consultation.ui.VideoVoiceFragment

class VideoVoiceRepeatCollector(private val fragment: VideoVoiceFragment) {
    suspend fun collect(): Unit {
        val value = fragment.viewLifecycleOwner
        val state = Lifecycle.State.STARTED
        val action = VideoVoiceRepeatAction(fragment)
        value.repeatOnLifecycle(state) { action.collect() }
    }
}
