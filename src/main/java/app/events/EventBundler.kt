/*
 * Builds the outgoing payload for a batch of app events. buildEventsArray copies the list, lets
 * DeprecatedEventFilter prune the copy, then puts each remaining event's JSON into a JSONArray;
 * restricted events are kept only when the settings flag read below is true. buildParameters wraps
 * that array in a Bundle together with the event type and app id. Both methods check CrashShield
 * first and return null when it reports a crash or when anything inside throws.
 */
package app.events

import android.os.Bundle
import appevent.AppEvent
import com.facebook.internal.C_2
import com.facebook.internal.F_2
import crashshield.CrashShield
import facebook.appevents.DeprecatedEventFilter
import org.json.JSONArray

object EventBundler {
    fun buildEventsArray(
        applicationId: String?,
        events: List<AppEvent>
    ): JSONArray? {
        if (CrashShield.isCrashing(this)) return null
        try {
            val result = JSONArray()
            // The filter takes a mutable list, so it works on this copy and the caller's list is
            // left unchanged.
            val events2 = events.toMutableList()
            DeprecatedEventFilter.filterDeprecatedEvents(events2)
            // Despite its name, this is a Boolean: the `a` field of the settings object that F_2.k
            // returns. It falls back to false when CrashShield reports a crash, when no settings
            // come back, or when the lookup throws.
            val numSkipped: Boolean =
                if (CrashShield.isCrashing(this))
                    false
                else {
                    try {
                        val appSettings: C_2? =
                            F_2.k(applicationId, false)
                        if (appSettings != null) {
                            appSettings.a
                        } else false
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(th, this)
                        false
                    }
                }
            for (event in events2) {
                // This reduces to `!isRestricted || numSkipped`. For example, a restricted event
                // is dropped when the flag is false, and an unrestricted event is always kept.
                if ((!event.isRestricted
                            || (event.isRestricted && numSkipped))
                ) {
                    result.put(event.json)
                }
            }
            return result
        } catch (th: Throwable) {
            CrashShield.handleThrowable(th, this)
        }
        return null
    }

    @JvmStatic
    fun buildParameters(
        eventType: EventType,
        applicationId: String?,
        events: List<AppEvent>
    ): Bundle? {
        if (CrashShield.isCrashing(EventBundler::class.java)) return null
        try {
            Bundle().let { bundle ->
                bundle.putString("event", eventType.toString())
                bundle.putString("app_id", applicationId)
                // Other event types get only the "event" and "app_id" entries.
                if (EventType.CUSTOM_APP_EVENTS == eventType) {
                    // If buildEventsArray returns null, `!!` throws, and the catch below reports
                    // it and returns null.
                    buildEventsArray(applicationId, events)!!
                        .let {
                            // An empty array, for instance when every event was filtered out,
                            // makes the whole result null instead of a Bundle with no events.
                            if (it.length() == 0) return null
                            bundle.putString("custom_events", it.toString())
                        }
                }
                return bundle
            }

        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, EventBundler::class.java)
        }
        return null
    }
}
