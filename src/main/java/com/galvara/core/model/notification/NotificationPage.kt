/*
 * Plain holder pairing a page's PagingMeta with its notifications.
 */
package com.galvara.core.model.notification

data class NotificationPage(
    val pagingMeta: PagingMeta,
    val notifications: List<Notification>
)
