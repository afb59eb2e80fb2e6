/*
 * Handles an HMS notification-open intent by initializing push services with the activity's
 * application context, then passing the activity and intent to the HMS notification service.
 */
package app.push

import android.content.Intent
import com.onesignal.NotificationOpenedActivityHMS
import hms.HmsNotificationService

/**
 * Handler for HMS notification open from activity
 */
internal object HmsNotificationOpenHandler {
    suspend fun handle(activity: NotificationOpenedActivityHMS, intent: Intent) {
        val initialized = PushServiceLocator.initWithContext(activity.applicationContext)
        // When initialization returns false, the intent is not handled.
        if (initialized) {
            val hmsNotificationService =
                PushServiceLocator.getServiceProvider().getService(HmsNotificationService::class.java)
            hmsNotificationService.handleHMSNotificationOpenIntent(activity, intent)
        }
    }
}
