/*
 * Wraps a notification payload whose JSON id key is read into notificationActivityId.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.notificationssettings

import com.google.gson.annotations.SerializedName

data class NotificationPayload(
    @SerializedName("id")
    val notificationActivityId: String?,

    )
