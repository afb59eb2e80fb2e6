/*
 * Creates an analytics client from the initializer's context on each call. Kind 0 builds a new
 * AppEventsLogger, and any other kind returns the shared FirebaseAnalytics instance.
 */
package app.analytics5

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsFactory(
    private val initializer: AnalyticsInitializer,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when(this.kind) {
            0 -> AppEventsLogger(initializer.context)
            else -> FirebaseAnalytics.getInstance(initializer.context)
        }
    }
}
