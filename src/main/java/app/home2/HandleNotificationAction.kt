/*
 * An AppEvent that carries a notification payload for handling.
 */
package app.home2

import com.galvara.core.model.notification.NotificationData

data class HandleNotificationAction(
        val notificationPayload: NotificationData,
) : AppEvent()
