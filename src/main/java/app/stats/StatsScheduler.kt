package app.stats

import android.os.HandlerThread
import app.conversation.RoomManager
import com.twilio.video.Room
import holder.RoomManagerHolder

/**
 * Polls the stats of one connected room on its own thread (RoomManager starts the thread and
 * posts the first StatsTask); stop ends the polling.
 */
class StatsScheduler(roomManager: RoomManager, val room: Room) : RoomManagerHolder {
    override val manager: RoomManager = roomManager
    var thread: HandlerThread? = null

    val isRunning: Boolean get() = thread?.isAlive == true

    fun stop() {
        thread?.quitSafely()
        thread = null
    }
}
