/*
 * Describes notification settings for a platform, with an integer authStatus, createdAt and
 * updatedAt kept as plain strings, and a list of per-channel settings entries.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.notificationssettings

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NotificationSettingsSchema(
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("authStatus")
    val authStatus: Int?,
    @SerializedName("notificationChannels")
    val notificationChannels: ArrayList<NotificationChannelSettingsSchema>?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
)
