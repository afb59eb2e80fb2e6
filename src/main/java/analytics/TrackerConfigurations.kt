package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.weldalia.elrotra.R

/** AppsFlyer set-up: the dev key (string resource appsflyer_dev_key) and the callbacks. */
class AppsFlyerConfiguration(val context: Context, val listener: AnalyticsListener) {
    /** Parameters added to every event this tracker sends. */
    val properties: Map<String, String?> = emptyMap()
    val devKey: String = context.getString(R.string.appsflyer_dev_key)
}

class FirebaseConfiguration(val firebaseAnalytics: FirebaseAnalytics) {
    /** Parameters added to every event this tracker sends. */
    val properties: Map<String, String?> = emptyMap()
}
