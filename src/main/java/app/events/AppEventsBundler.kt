/*
 * Builds the Bundle that carries a batch of app events. buildAppEventBundle sets the event type
 * and app id, and for custom events it asks buildCustomEventsArray for a JSON array of the sorted
 * events. Both methods return null when CrashReporter marks this object as crashing or when a step
 * throws. In that case the throwable goes to CrashReporter instead of reaching the caller. The
 * fetched app settings decide whether implicit events are left out of the array.
 */
package app.events

import android.os.Bundle
import app.crash.CrashReporter
import app.eventsorting.EventSorter
import app.model.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONArray

object AppEventsBundler {

    @JvmStatic
    fun buildAppEventBundle(
        eventType: AppEventType,
        applicationId: String,
        appEvents: List<AppEvent>
    ): Bundle? {

        if (CrashReporter.isObjectCrashing(AppEventsBundler::class.java)) return null

        return try {
            val bundle = Bundle()

            bundle.putString("event", eventType.toString())
            bundle.putString("app_id", applicationId)

            if (AppEventType.CUSTOM_APP_EVENTS == eventType) {
                // The !! turns a null array, from the crash gate or a failed build, into an
                // exception caught below, so the whole bundle becomes null.
                val eventArray = buildCustomEventsArray(applicationId, appEvents)!!
                // An empty array, for example when every event was implicit and filtered out,
                // means there is nothing to send, so no bundle is returned at all.
                if (eventArray.length() == 0) {
                    return null
                }
                bundle.putString("custom_events", eventArray.toString())
            }

            bundle

        } catch (e: Throwable) {
            CrashReporter.handleThrowable(AppEventsBundler::class.java, e)

            null
        }
    }

    fun buildCustomEventsArray(
        applicationId: String,
        appEvents: List<AppEvent>
    ): JSONArray? {

        if (CrashReporter.isObjectCrashing(this)) return null

        return try {
            val events = JSONArray()
            // Sorting works on this copy, so the caller's list keeps its order.
            val mutableAppEvents = appEvents.toMutableList()

            EventSorter.sort(mutableAppEvents)

            var limitEventUsage: Boolean = false

            if (!CrashReporter.isObjectCrashing(this)) {
                try {
                    val settings: FetchedAppSettings? =
                        FetchedAppSettingsManager.queryAppSettings(applicationId, false)

                    // If settings are missing or supportsImplicitLogging is null, limitEventUsage
                    // stays false and implicit events are skipped.
                    settings?.supportsImplicitLogging?.let { limitEventUsage = it }

                } catch (t: Throwable) {
                    // A settings failure is reported but does not stop the build; the events are
                    // still added with limitEventUsage left false.
                    CrashReporter.handleThrowable(this, t)
                }
            }
            // Implicit events are only included when the app settings allow implicit logging
            for (event in mutableAppEvents) {
                if (event.isImplicit && !limitEventUsage) {
                    continue
                }
                events.put(event.jsonObject)
            }
            events
        } catch (t: Throwable) {
            CrashReporter.handleThrowable(this, t)
            null
        }
    }
}
