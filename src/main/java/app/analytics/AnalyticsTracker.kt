package app.analytics

import android.content.Context
import android.os.Bundle
import app.analytics4.SessionUtils
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.galvara.core.model.auth.UserIdentity

/**
 * Firebase Analytics is an app-wide instance; only the event logger uses the given context.
 */
class AnalyticsTracker constructor(context: Context) {

    val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    val appEventsLogger: AppEventsLogger = AppEventsLogger.newLogger(context)

    /** Logs one event with its parameters to Firebase Analytics. */
    fun logEvent(name: String, parameters: Bundle) {
        firebaseAnalytics.logEvent(name, parameters)
    }

    /** Ties later analytics to the signed-in user (a digest of the user id, as SessionUtils keeps it). */
    fun setUserIdentity(identity: UserIdentity) {
        SessionUtils.saveUserId(identity.userId)
    }
}
