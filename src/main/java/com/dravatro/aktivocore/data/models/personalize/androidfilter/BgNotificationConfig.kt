/*
 * Holds the title, description and channel-name text for a background notification, each with a
 * default.
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter

data class BgNotificationConfig(
    var notificationTitle: String = "Syncing Google Fit Data",
    var notificationDescription: String = "For the most accurate and up-to-date score",
    var notificationChannelName: String = "Syncing Google Fit Data Notification"
)
