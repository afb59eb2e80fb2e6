package videoview

import android.view.View
import app.conversation.VideoTrackViewState
import com.galvara.consultation.view.ParticipantPrimaryView
import com.twilio.video.NetworkQualityLevel
import com.twilio.video.VideoTrack
import com.twilio.video.VideoView

/**
 * Renders one call participant into participantView (a ParticipantPrimaryView, or a bare
 * VideoView): keeps the shown track attached to the view's renderer, and shows the participant's
 * muted mark and mirroring (the connection quality is shown by the screen itself).
 */
class VideoViewController(val participantView: View) {
    private var renderedTrack: VideoTrack? = null

    private val videoView: VideoView
        get() = (participantView as? ParticipantPrimaryView)?.videoView ?: participantView as VideoView

    fun bindParticipant(
        identity: String,
        videoTrack: VideoTrackViewState?,
        muted: Boolean,
        mirror: Boolean,
        networkQualityLevel: NetworkQualityLevel,
    ) {
        participantView.contentDescription = identity
        val track = videoTrack?.videoTrack?.takeUnless { videoTrack.isSwitchedOff }
        if (track != renderedTrack) {
            renderedTrack?.removeSink(videoView)
            track?.addSink(videoView)
            renderedTrack = track
        }
        (participantView as? ParticipantPrimaryView)?.setMuted(muted)
        videoView.mirror = mirror
    }
}
