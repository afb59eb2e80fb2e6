/*
 * Persists the last location time as a long under a fixed group and key, and reads it back with a
 * default of -600000L.
 */
package locationprefs

import locationprefs.LocationPreferences
import prefs.ConsentsArgs

class LocationPrefs(private val _prefs: ConsentsArgs) : LocationPreferences {
    override var lastLocationTime: Long
        get() = _prefs.getLong(
            "OneSignal",
            "OS_LAST_LOCATION_TIME",
            -600000L
        )!!
        set(value) {
            _prefs.saveLong("OneSignal", "OS_LAST_LOCATION_TIME", value)
        }
}
