/*
 * Pairs the app-wide Firebase Analytics instance with a FacebookHolder built from the passed
 * context, so one object carries both.
 */
package analytics2

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import tracking.FacebookHolder

class AnalyticsHolder(context: Context) {
    val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    val facebookHolder: FacebookHolder = FacebookHolder(context)

}
