package analytics

import android.content.Context
import broadcast.ScreenClosedNotifier

/** Tells the Aktivo web app that a native fitness screen it opened has closed. */
class ActivePlansAnalytics {
    fun sendScreenClosed(context: Context, screenName: String) {
        ScreenClosedNotifier.sendScreenClosed(context, screenName)
    }
}
