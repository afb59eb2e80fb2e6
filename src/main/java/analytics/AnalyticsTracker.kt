/*
 * Adds fixed environment, campaign and user fields to analytics events and sends them, along with
 * identify events, to every tracker in the registry. The campaign values come from the UTM
 * parameters given at construction, and the user ID is read from the preference store on each
 * call.
 */
package analytics

import android.content.Context
import app.PreferenceStore
import com.galvara.core.model.analytics.UTMParameters
import com.galvara.core.model.auth.UserIdentity
import trackers.Tracker
import tracking.AnalyticsEvent
import tracking.IdentifyEvent
import tracking.TrackerRegistry

class AnalyticsTracker(
    val context: Context,
    val dispatcher: TrackerRegistry,
    val utmParameters: UTMParameters
) {
    /**
     * Writes into the caller's map in place. The added keys replace any entries of the same name
     * that the caller passed, and they stay in the map after the call returns.
     */
    fun dispatchEvent(name: String, properties: HashMap<String, String?>) {
        properties["environment"] = "prod"
        properties["utm_source"] = this.utmParameters.utmSource
        properties["utm_medium"] = utmParameters.utmMedium
        properties["utm_campaign"] = utmParameters.utmCampaign
        properties["userID"] = PreferenceStore.getUserIdentity().userId

        val event = AnalyticsEvent(name, properties)
        val targets = ArrayList<Any?>()
        for (tracker in dispatcher.items as ArrayList<Tracker>) {
            // The target list is built empty and never filled here, so this check is false and
            // each tracker receives the event.
            if (targets.isNotEmpty() && !targets.contains(tracker.key())) {
                continue
            }
            tracker.track(event)
        }
    }

    /**
     * Sends each tracker an identify event keyed by userId. Account ID and uid are stringified,
     * and the OS is always reported as "Android".
     */
    fun trackIdentity(userIdentity: UserIdentity) {
        val u_id = userIdentity.userId
        val properties = mapOf(
            "account_id" to userIdentity.accountId.toString(),
            "uid" to userIdentity.uid.toString(),
            "uuid" to userIdentity.userId,
            "device_os" to "Android"
        )
        val identifyEvent = IdentifyEvent(u_id, properties)
        for (tracker in dispatcher.items as ArrayList<Tracker>) tracker.identify(identifyEvent)
    }
}
