package trackers

import tracking.AnalyticsEvent
import tracking.IdentifyEvent

/** One analytics destination (AppsFlyer, Firebase) held in the AnalyticsManager's registry. */
interface Tracker {
    /** Names the destination, so an event can be sent to some trackers only. */
    fun key(): String

    fun track(event: AnalyticsEvent)

    fun identify(event: IdentifyEvent)
}
