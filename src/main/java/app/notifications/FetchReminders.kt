/*
 * Requests the reminders for a location, sending only the location's key to the API.
 */
package app.notifications

import com.galvara.core.model.notification.RemindersLocation

suspend fun NotificationRepository.fetchReminders(reminderLocation: RemindersLocation) = notificationApi.getReminders(reminderLocation.key)
