package call

import app.conversation.VideoTrackViewState
import com.galvara.consultation.model.ParticipantViewState

/**
 * The two people of a call as the screen shows them. Updates to a participant that is not there
 * (null) are dropped.
 */
class ParticipantManager {
    var localParticipant: ParticipantViewState? = null
    var remoteParticipant: ParticipantViewState? = null

    fun updateRemoteVideoTrack(videoTrack: VideoTrackViewState?) {
        remoteParticipant = remoteParticipant?.copy(videoTrack = videoTrack)
    }

    fun updateLocalMute(muted: Boolean) {
        localParticipant = localParticipant?.copy(isMuted = muted)
    }
}
