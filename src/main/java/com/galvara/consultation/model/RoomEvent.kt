/*
 * Defines the closed set of events a room can emit: room-wide events, remote-participant events
 * keyed by sid, and local-participant events, which carry no sid. Because each level is sealed, a
 * when over RoomEvent or either nested group can be exhaustive without an else branch.
 */
package com.galvara.consultation.model

import com.twilio.video.LocalParticipant
import com.twilio.video.NetworkQualityLevel
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.VideoTrack

/** What RoomManager republishes from the Twilio room and its participants. */
sealed class RoomEvent {
    object Connecting : RoomEvent()
    /**
     * remoteParticipant is nullable, so a Connected event may carry no remote participant.
     */
    data class Connected(
        val localParticipant: LocalParticipant,
        val remoteParticipant: RemoteParticipant?,
        val room: Room,
        val roomName: String
    ) : RoomEvent()
    object Disconnected : RoomEvent()
    object ConnectFailure : RoomEvent()
    object MaxParticipantFailure : RoomEvent()
    object RecordingStarted : RoomEvent()
    object RecordingStopped : RoomEvent()
    data class StatsUpdate(val roomStats: RoomStats) : RoomEvent()

    sealed class RemoteParticipantEvent : RoomEvent() {
        data class RemoteParticipantConnected(val participant: RemoteParticipant) : RemoteParticipantEvent()
        data class VideoTrackUpdated(val sid: String, val videoTrack: VideoTrack?) : RemoteParticipantEvent()
        /**
         * The switchOff flag lets one event type report both switching a track off and back on.
         */
        data class TrackSwitchOff(val sid: String, val videoTrack: VideoTrack?, val switchOff: Boolean) : RemoteParticipantEvent()
        data class ScreenTrackUpdated(val sid: String, val screenTrack: VideoTrack?) : RemoteParticipantEvent()
        data class MuteRemoteParticipant(val sid: String, val mute: Boolean) : RemoteParticipantEvent()
        data class NetworkQualityLevelChange(val sid: String, val networkQualityLevel: NetworkQualityLevel) : RemoteParticipantEvent()
        data class RemoteParticipantDisconnected(val sid: String) : RemoteParticipantEvent()
    }

    sealed class LocalParticipantEvent : RoomEvent() {
        data class VideoTrackUpdated(val videoTrack: VideoTrack?) : LocalParticipantEvent()
        data class NetworkQualityLevelChange(val networkQualityLevel: NetworkQualityLevel) : LocalParticipantEvent()
        /**
         * AudioOn/AudioOff and AudioEnabled/AudioDisabled are separate pairs of objects, so an
         * exhaustive when must handle all four.
         */
        object AudioOn : LocalParticipantEvent()
        object AudioOff : LocalParticipantEvent()
        object AudioEnabled : LocalParticipantEvent()
        object AudioDisabled : LocalParticipantEvent()
        object ScreenCaptureOn : LocalParticipantEvent()
        object ScreenCaptureOff : LocalParticipantEvent()
        object VideoEnabled : LocalParticipantEvent()
        object VideoDisabled : LocalParticipantEvent()
    }
}
