/*
 * Describes one call participant as immutable data with every field defaulted, so a blank state
 * needs no arguments and changes are made by copy.
 */
package com.galvara.consultation.model

import app.conversation.VideoTrackViewState
import com.twilio.video.NetworkQualityLevel

/** One participant as the call screen shows it. */
data class ParticipantViewState(
    val sid: String? = null,
    val identity: String? = null,
    val videoTrack: VideoTrackViewState? = null,
    val screenTrack: VideoTrackViewState? = null,
    val networkQualityLevel: NetworkQualityLevel = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN,
    val isMuted: Boolean = false
) {
    /**
     * True only when a video track exists and reports isSwitchedOff true; a null track gives
     * false.
     */
    val isVideoSwitchOff: Boolean get() = videoTrack?.isSwitchedOff == true
}
