/*
 * Keeps a set of event names marked deprecated in loaded settings, and filterDeprecatedEvents
 * deletes those events from a list in place. Both entry points return early while CrashShield
 * reports a crash, and they pass other throwables to it. enabled starts false, so filtering
 * removes nothing until a caller sets it. Names load only through loadDeprecatedEvents, which must
 * run before filtering has any effect.
 */
package facebook.appevents

import com.facebook.internal.F_2
import com.facebook.internal.T_2
import crashshield.CrashShield
import events.AppEvent
import org.json.JSONObject
import sdk.SdkSettings

object DeprecatedEventFilter {
    private val deprecatedParams = ArrayList<DeprecatedParamEntry>()
    private val deprecatedEvents = HashSet<String>()
    @JvmField
    var enabled = false

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (CrashShield.isCrashing(this::class.java)) {
            return
        }
        try {
            if (enabled) {
                // Removing through the iterator keeps the in-place deletion from raising
                // ConcurrentModificationException.
                val it = events.iterator()
                while (it.hasNext()) {
                    val appEvent = it.next()
                    if (deprecatedEvents.contains(appEvent.eventName)) {
                        it.remove()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShield.isCrashing(this)) {
            return
        }
        try {
            // When F_2.k returns null, the method leaves and earlier loaded state stays as it was.
            val dialogConfiguration =
                F_2.k(SdkSettings.getApplicationId(), false) ?: return

            val eventDeprecationData = dialogConfiguration.l
            // A null or empty string changes neither collection.
            if (eventDeprecationData != null && eventDeprecationData.isNotEmpty()) {
                val eventsInfo = JSONObject(eventDeprecationData)
                // Only deprecatedParams is cleared. Names added to deprecatedEvents by earlier
                // loads remain, and a repeated name is stored once because it is a set.
                deprecatedParams.clear()
                val keys = eventsInfo.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // getJSONObject throws JSONException for a non-object value. The catch below
                    // swallows it, ending the loop, and entries added before it are kept.
                    val eventInfo = eventsInfo.getJSONObject(key) ?: continue

                    // optBoolean gives false when the flag is missing. So
                    // {"is_deprecated_event":true} adds the key to the set, while
                    // {"deprecated_param":["a"]} records a parameter entry instead.
                    if (eventInfo.optBoolean("is_deprecated_event")) {
                        deprecatedEvents.add(key)
                    } else {
                        val array = eventInfo.optJSONArray("deprecated_param")
                        val entry = DeprecatedParamEntry().apply {
                            this.key = key
                            // params starts empty and is replaced by T_2.g(array) only when the
                            // array exists.
                            this.params = ArrayList()
                            if (array != null) {
                                this.params = T_2.g(array)
                            }
                        }
                        deprecatedParams.add(entry)
                    }
                }
            }
        } catch (e: Exception) {
            // ignored
        } catch (t: Throwable) {
            // Only throwables that are not Exceptions reach this handler, because Exceptions are
            // caught and ignored first.
            CrashShield.handleThrowable(t, this)
        }
    }

    private class DeprecatedParamEntry {
        var key: String = ""
        var params: ArrayList<String> = arrayListOf()
    }
}
