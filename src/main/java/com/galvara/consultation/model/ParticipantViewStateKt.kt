package com.galvara.consultation.model

import app.conversation.VideoTrackViewState

import com.twilio.video.Participant

internal fun buildParticipantViewState(participant: Participant): ParticipantViewState {
    // Only the first video publication is used. With none, or its track not yet available,
    // videoTrack is null.
    val publication = participant.videoTracks.firstOrNull()
    val videoTrack = publication?.videoTrack
    // isMuted is true only when there is no audio publication at all. Enabled state is not
    // checked.
    return ParticipantViewState(
        sid = participant.sid,
        identity = participant.identity,
        videoTrack = videoTrack?.let {
            VideoTrackViewState(
                videoTrack = it,
                isSwitchedOff = false
            )
        },
        networkQualityLevel = participant.networkQualityLevel,
        isMuted = participant.audioTracks.firstOrNull() == null
    )
}
