/*
 * One reminder as parsed by Moshi, where the JSON key notificationId fills reminderId.
 */
package com.galvara.core.model.notification

import com.squareup.moshi.Json

data class ReminderData(
    @Json(name = "notificationId")
    val reminderId: String,
    val expiredAt: Long,
    val title: String,
    val body: String,
    val notificationData: NotificationData
)
