/*
 * Two Tracker implementations, keyed "appsflyer" and "firebase", forward analytics events and user
 * identity to their SDKs. Each merges its own properties with the event's properties.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import trackers.Tracker
import tracking.AnalyticsEvent
import tracking.IdentifyEvent

class AppsFlyerTracker(val context: Context) : Tracker {
    var properties: Map<String, String?> = emptyMap()
    /**
     * This must be assigned before track or identify is called, or Kotlin throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var appsflyer: AppsFlyerLib

    override fun key(): String = "appsflyer"

    override fun track(event: AnalyticsEvent) {
        // In properties + event.properties the right-hand map wins, so an event value overrides a
        // shared one with the same key.
        appsflyer.logEvent(context, event.name, properties + event.properties)
    }

    override fun identify(event: IdentifyEvent) {
        appsflyer.setCustomerUserId(event.userId)
    }
}

class FirebaseTracker : Tracker {
    var properties: Map<String, String?> = emptyMap()
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun key(): String = "firebase"

    override fun track(event: AnalyticsEvent) {
        val bundle = Bundle()
        // A null value is put into the Bundle as a null string rather than skipped.
        for ((key, value) in properties + event.properties) {
            bundle.putString(key, value)
        }
        firebaseAnalytics.logEvent(event.name, bundle)
    }

    override fun identify(event: IdentifyEvent) {
        firebaseAnalytics.setUserId(event.userId)
        // Identify properties become Firebase user properties one key at a time. The shared
        // properties are not applied here.
        for ((key, value) in event.properties) {
            firebaseAnalytics.setUserProperty(key, value)
        }
    }
}
