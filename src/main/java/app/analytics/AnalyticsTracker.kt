package app.analytics

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * Firebase Analytics is an app-wide instance; only the event logger uses the given context.
 */
class AnalyticsTracker constructor(context: Context) {

    val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    val appEventsLogger: AppEventsLogger = AppEventsLogger.newLogger(context)
}
