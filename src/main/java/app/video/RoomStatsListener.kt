/*
 * Receives stats reports and republishes them as a RoomEvent.StatsUpdate through the holder's
 * RoomManager. Each update bundles the room's remote participants, the media manager's stats map
 * and the reports. Reports that arrive while the room is null are dropped.
 */
package app.video

import holder.RoomManagerHolder

import app.conversation.RoomManager

import com.galvara.consultation.model.RoomEvent
import com.galvara.consultation.model.RoomStats
import com.twilio.video.StatsListener
import com.twilio.video.StatsReport

class RoomStatsListener(private val managerHolder: RoomManagerHolder) : StatsListener {
    override fun onStats(statsReports: MutableList<StatsReport>) {
        val roomManager = (managerHolder.manager as RoomManager)
        if (roomManager.room != null) {
            val remoteVideoTracksByParticipant =
                roomManager.room!!.remoteParticipants
            val statsMap = roomManager.mediaManager.statsMap

            roomManager.sendRoomEvent(RoomEvent.StatsUpdate(RoomStats(
                remoteVideoTracksByParticipant,
                statsMap,
                statsReports
            )))
        }
    }

}
