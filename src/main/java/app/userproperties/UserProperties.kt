package app.userproperties

import com.google.firebase.analytics.FirebaseAnalytics
import model.analytics.UserPropertiesModel

/** Sets the user id (none when empty) and each property on the analytics client. */
fun updateUserProperties(client: FirebaseAnalytics, model: UserPropertiesModel) {
    client.setUserId(model.userId.ifEmpty { null })
    for ((key, value) in model.properties) {
        client.setUserProperty(key.toString(), value?.toString())
    }
}
