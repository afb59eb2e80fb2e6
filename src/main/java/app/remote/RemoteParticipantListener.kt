/*
 * Implements the video SDK's per-participant listener and forwards the callbacks that change what
 * the call screen shows to RoomManager.sendRoomEvent, each event keyed by the participant's sid.
 * Audio callbacks become MuteRemoteParticipant: true when the microphone track is withdrawn or
 * disabled, false when it is enabled. Video subscribe and unsubscribe become VideoTrackUpdated
 * with the track or null. The enable, disable and switch callbacks become TrackSwitchOff.
 * Data-track callbacks, subscription failures and every publish callback except audio unpublish
 * are only logged with Timber and send no event.
 */
package app.remote

import app.conversation.RoomManager
import com.galvara.consultation.model.RoomEvent.RemoteParticipantEvent
import com.twilio.video.NetworkQualityLevel
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.TwilioException
import timber.log.Timber

/**
 * Turns one remote participant's track callbacks into the room's RemoteParticipantEvents: the
 * video track it shows, whether it is switched off, and whether its microphone is muted.
 */
class RemoteParticipantListener(private val roomManager: RoomManager) : RemoteParticipant.Listener {
    /**
     * Publishing alone sends no mute state; the state is first sent when the track is subscribed.
     */
    override fun onAudioTrackPublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {
        Timber.d("Remote audio track published: %s", remoteAudioTrackPublication.trackSid)
    }

    /**
     * A withdrawn audio track is reported as muted, because nothing from this participant can be
     * heard any more.
     */
    override fun onAudioTrackUnpublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {
        roomManager.sendRoomEvent(RemoteParticipantEvent.MuteRemoteParticipant(remoteParticipant.sid, true))
    }

    /**
     * The mute state is taken from the track itself at subscribe time. A track subscribed while
     * disabled has isEnabled false, so the event carries true (muted).
     */
    override fun onAudioTrackSubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack) {
        roomManager.sendRoomEvent(RemoteParticipantEvent.MuteRemoteParticipant(remoteParticipant.sid, !remoteAudioTrack.isEnabled))
    }

    /**
     * A failed subscription sends no event, so no mute state is reported for this track.
     */
    override fun onAudioTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, twilioException: TwilioException) {
        Timber.w("Remote audio subscription failed: %s", twilioException.message)
    }

    /**
     * Unsubscribing is reported as muted, the same as unpublishing.
     */
    override fun onAudioTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack) {
        roomManager.sendRoomEvent(RemoteParticipantEvent.MuteRemoteParticipant(remoteParticipant.sid, true))
    }

    override fun onVideoTrackPublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {
        Timber.d("Remote video track published: %s", remoteVideoTrackPublication.trackSid)
    }

    /**
     * This callback is only logged. The screen's track is cleared by onVideoTrackUnsubscribed,
     * which sends VideoTrackUpdated with null.
     */
    override fun onVideoTrackUnpublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {
        Timber.d("Remote video track unpublished: %s", remoteVideoTrackPublication.trackSid)
    }

    /**
     * VideoTrackUpdated carries the subscribed track object that the screen renders for this sid.
     */
    override fun onVideoTrackSubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack) {
        roomManager.sendRoomEvent(RemoteParticipantEvent.VideoTrackUpdated(remoteParticipant.sid, remoteVideoTrack))
    }

    override fun onVideoTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, twilioException: TwilioException) {
        Timber.w("Remote video subscription failed: %s", twilioException.message)
    }

    /**
     * A null track tells the room that this participant has no video to render.
     */
    override fun onVideoTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack) {
        roomManager.sendRoomEvent(RemoteParticipantEvent.VideoTrackUpdated(remoteParticipant.sid, null))
    }

    /**
     * Data-track callbacks are logged only; no room event is sent for any of them.
     */
    override fun onDataTrackPublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication) {
        Timber.d("Remote data track published: %s", remoteDataTrackPublication.trackSid)
    }

    override fun onDataTrackUnpublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication) {
        Timber.d("Remote data track unpublished: %s", remoteDataTrackPublication.trackSid)
    }

    override fun onDataTrackSubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack) {
        Timber.d("Remote data track subscribed: %s", remoteDataTrackPublication.trackSid)
    }

    override fun onDataTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, twilioException: TwilioException) {
        Timber.w("Remote data subscription failed: %s", twilioException.message)
    }

    override fun onDataTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack) {
        Timber.d("Remote data track unsubscribed: %s", remoteDataTrackPublication.trackSid)
    }

    /**
     * The flag is the muted state, so enabling sends false and disabling sends true.
     */
    override fun onAudioTrackEnabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {
        roomManager.sendRoomEvent(RemoteParticipantEvent.MuteRemoteParticipant(remoteParticipant.sid, false))
    }

    override fun onAudioTrackDisabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {
        roomManager.sendRoomEvent(RemoteParticipantEvent.MuteRemoteParticipant(remoteParticipant.sid, true))
    }

    /**
     * This callback gets no track argument, so the track to show again is read from the
     * publication.
     */
    override fun onVideoTrackEnabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {
        roomManager.sendRoomEvent(
            RemoteParticipantEvent.TrackSwitchOff(remoteParticipant.sid, remoteVideoTrackPublication.remoteVideoTrack, false)
        )
    }

    /**
     * Disabling sends a null track with true, the same event as onVideoTrackSwitchedOff, so the
     * screen cannot tell the two apart.
     */
    override fun onVideoTrackDisabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {
        roomManager.sendRoomEvent(RemoteParticipantEvent.TrackSwitchOff(remoteParticipant.sid, null, true))
    }

    /**
     * Switching on and the remote side enabling the track both map to the same TrackSwitchOff
     * event with false.
     */
    override fun onVideoTrackSwitchedOn(remoteParticipant: RemoteParticipant, remoteVideoTrack: RemoteVideoTrack) {
        roomManager.sendRoomEvent(RemoteParticipantEvent.TrackSwitchOff(remoteParticipant.sid, remoteVideoTrack, false))
    }

    override fun onVideoTrackSwitchedOff(remoteParticipant: RemoteParticipant, remoteVideoTrack: RemoteVideoTrack) {
        roomManager.sendRoomEvent(RemoteParticipantEvent.TrackSwitchOff(remoteParticipant.sid, null, true))
    }

    /**
     * One event is sent per change; the level is not compared with the previous one.
     */
    override fun onNetworkQualityLevelChanged(remoteParticipant: RemoteParticipant, networkQualityLevel: NetworkQualityLevel) {
        roomManager.sendRoomEvent(RemoteParticipantEvent.NetworkQualityLevelChange(remoteParticipant.sid, networkQualityLevel))
    }
}
