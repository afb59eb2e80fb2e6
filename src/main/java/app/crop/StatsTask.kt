package app.crop

import android.os.Handler
import app.stats.StatsScheduler
import app.video.RoomStatsListener

/**
 * One round of room stats: asks the room for its stats, then runs again on the same handler
 * after STATS_INTERVAL_MS while the scheduler's thread lives.
 */
class StatsTask(private val scheduler: StatsScheduler, private val handler: Handler) : Runnable {
    override fun run() {
        if (!scheduler.isRunning) return
        scheduler.room.getStats(RoomStatsListener(scheduler))
        handler.postDelayed(this, STATS_INTERVAL_MS)
    }

    companion object {
        const val STATS_INTERVAL_MS = 1000L
    }
}
