package com.dravatro.aktivocore.data.models.personalize.notificationsettings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so an instance needs no arguments; only updatedLocalAt can change.
 */
@Parcelize
data class NotificationSettingsData(
    val platform: String = "ANDROID",
    val authStatus: Int = 0,
    val notificationChannels: ArrayList<NotificationChannelSettingsData> = arrayListOf(),

    /** Records when this settings data was updated on the local device. */
    var updatedLocalAt: Long = 0L,
) : Parcelable
