/*
 * Holds the title, description and channel name text read from the bgNotificationConfig object; a
 * missing key leaves that property null.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

import com.google.gson.annotations.SerializedName

data class BgNotificationConfigSchema(
    @SerializedName("notificationTitle") var notificationTitle: String?,
    @SerializedName("notificationDesc") var notificationDesc: String?,
    @SerializedName("notificationChannelName") var notificationChannelName: String?
)
