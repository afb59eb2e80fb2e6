/*
 * Reads a notification payload with short JSON keys, mapping memId, pId, pType and pLabel onto
 * longer nullable property names through SerializedName.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.notificationssettings

import com.google.gson.annotations.SerializedName

data class NotificationPayload2(
    @SerializedName("memId")
    val userId: String?,

    @SerializedName("pId")
    val notificationId: String?,

    @SerializedName("pType")
    val notificationType: String?,

    @SerializedName("pLabel")
    val notificationLabel: String?,
)
