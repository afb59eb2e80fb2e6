/*
 * Requests one page of notifications, passing the page number and size unchanged.
 */
package app.notifications

suspend fun NotificationRepository.fetchNotificationPage(pageNumber: Int, size: Int) = notificationApi.getNotificationPage(pageNumber, size)
