package tracking

import android.content.Context

/**
 * Holds the app context and the registry of the analytics trackers the start screen sets up;
 * analytics.AnalyticsTracker sends each event to every tracker in the registry.
 */
class AnalyticsManager(val appContext: Context) {
    val componentRegistry = TrackerRegistry()
}

/** The trackers (trackers.Tracker) events go to. */
class TrackerRegistry {
    val items: MutableList<Any> = ArrayList()
}
