/*
 * Navigation event that carries a NotificationData payload and nothing else.
 */
package app.callbacks

import com.galvara.core.model.notification.NotificationData

data class HandleNotificationAction(
    val notificationPayload: NotificationData
) : NavigationEvent()
