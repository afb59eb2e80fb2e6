/*
 * Receives callbacks from the Twilio video SDK about the local participant's published tracks and
 * connection quality. Successful audio, video and data publications are only logged at debug level
 * with their track SID. Each publication failure is recorded through CrashLogger and nothing is
 * retried. Network quality changes are the only callbacks that reach the rest of the call: they
 * are wrapped in a room event and sent through RoomManager.
 */
package app.local

import app.conversation.RoomManager
import app.monitoring.CrashLogger
import com.galvara.consultation.model.RoomEvent
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalAudioTrackPublication
import com.twilio.video.LocalDataTrack
import com.twilio.video.LocalDataTrackPublication
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.LocalVideoTrackPublication
import com.twilio.video.NetworkQualityLevel
import com.twilio.video.TwilioException
import timber.log.Timber

/** Hands the local participant's network quality on to the room's events; logs publication results. */
class LocalParticipantListener(private val roomManager: RoomManager) : LocalParticipant.Listener {
    override fun onAudioTrackPublished(localParticipant: LocalParticipant, localAudioTrackPublication: LocalAudioTrackPublication) {
        Timber.d("Local audio track published: %s", localAudioTrackPublication.trackSid)
    }

    override fun onAudioTrackPublicationFailed(localParticipant: LocalParticipant, localAudioTrack: LocalAudioTrack, twilioException: TwilioException) {
        // Only the exception is recorded; the track stays unpublished and no room event is sent
        // from here.
        CrashLogger.recordException(twilioException)
    }

    override fun onVideoTrackPublished(localParticipant: LocalParticipant, localVideoTrackPublication: LocalVideoTrackPublication) {
        Timber.d("Local video track published: %s", localVideoTrackPublication.trackSid)
    }

    override fun onVideoTrackPublicationFailed(localParticipant: LocalParticipant, localVideoTrack: LocalVideoTrack, twilioException: TwilioException) {
        CrashLogger.recordException(twilioException)
    }

    override fun onDataTrackPublished(localParticipant: LocalParticipant, localDataTrackPublication: LocalDataTrackPublication) {
        Timber.d("Local data track published: %s", localDataTrackPublication.trackSid)
    }

    override fun onDataTrackPublicationFailed(localParticipant: LocalParticipant, localDataTrack: LocalDataTrack, twilioException: TwilioException) {
        CrashLogger.recordException(twilioException)
    }

    override fun onNetworkQualityLevelChanged(localParticipant: LocalParticipant, networkQualityLevel: NetworkQualityLevel) {
        // Each level change is forwarded as it comes, including a repeat of the same level, with
        // no filtering in this listener.
        roomManager.sendRoomEvent(RoomEvent.LocalParticipantEvent.NetworkQualityLevelChange(networkQualityLevel))
    }
}
