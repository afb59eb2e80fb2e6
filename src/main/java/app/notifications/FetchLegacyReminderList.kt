/*
 * Asks the notification API for the legacy reminder list and returns its result.
 */
package app.notifications

suspend fun NotificationRepository.fetchLegacyReminderList() = notificationApi.getLegacyReminderList()
