package app.featureflags

import android.content.Context
import androidx.core.os.bundleOf
import com.galvara.core.model.auth.UserIdentity
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's event tracker (injected as tdhAnalytics): screen and action events and the signed-in
 * user's identity go to the analytics client.
 */
class FeatureFlags(context: Context) {

    val client: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(name: String, params: Map<String, Any?>) {
        client.logEvent(name, bundleOf(*params.toList().toTypedArray()))
    }

    /** Marks later events with the user's ids. */
    fun trackIdentity(userIdentity: UserIdentity) {
        client.setUserId(userIdentity.userId)
        client.setUserProperty("account_id", userIdentity.accountId.toString())
        client.setUserProperty("uid", userIdentity.uid.toString())
        client.setUserProperty("uuid", userIdentity.userId)
    }
}
