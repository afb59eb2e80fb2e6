/*
 * Pairs an optional video track with whether it is switched off.
 */
package app.conversation

import com.twilio.video.VideoTrack

data class VideoTrackViewState(val videoTrack: VideoTrack?, val isSwitchedOff: Boolean)
