/*
 * Groups a room's remote participants, local video track names and optional stats reports into one
 * value.
 */
package com.galvara.consultation.model

import com.twilio.video.RemoteParticipant
import com.twilio.video.StatsReport

data class RoomStats(
    val remoteParticipants: List<RemoteParticipant>,
    val localVideoTrackNames: Map<String, String>,
    val statsReports: List<StatsReport>? = null
)
