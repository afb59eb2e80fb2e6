/*
 * Maps a named notification channel with an integer status from JSON, and any absent key leaves
 * its property null.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.notificationssettings

import com.google.gson.annotations.SerializedName

data class NotificationChannelSettingsSchema(
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: Int?,
)
