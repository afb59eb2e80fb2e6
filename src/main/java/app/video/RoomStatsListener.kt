package app.video

import holder.RoomManagerHolder

import app.conversation.RoomManager

import com.galvara.consultation.model.RoomEvent
import com.galvara.consultation.model.RoomStats
import com.twilio.video.StatsListener
import com.twilio.video.StatsReport

class RoomStatsListener(private val companion: RoomManagerHolder) : StatsListener {
    override fun onStats(statsReports: MutableList<StatsReport>) {
        // Any manager that is not a RoomManager throws ClassCastException here.
        val roomBuilder = (companion.manager as RoomManager)
        // Stats that arrive while no room is set are dropped.
        if (roomBuilder.room != null) {
            val remoteVideoTracksByParticipant =
                roomBuilder.room!!.remoteParticipants
            val statsMap = roomBuilder.mediaManager.statsMap

            roomBuilder.sendRoomEvent(RoomEvent.StatsUpdate(RoomStats(
                remoteVideoTracksByParticipant,
                statsMap,
                statsReports
            )))
        }
    }

}
