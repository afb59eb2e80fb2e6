package com.dravatro.aktivocore.data.models.sync

// Exercise record used when syncing activity data
data class Exercise(
    val refDate: String,
    val startTime: String, // The time the activity started
    val endTime: String, // The time the activity ended
    val recordId: String, // A unique recordId to identify the data
    val exerciseType: String, // The type of activity performed. (i.e. RUNNING, WALKING)
    val lastModifiedTime: String, // The last time the data for this activity was changed
    val dataOrigin: String, // The source of the data
    val recordingMethod: String, // How the data was recorded
    val startZoneOffset: String, // The zone offset from UTC at the start of the activity
    val endZoneOffset: String, // The zone offset from UTC at the end of the activity
    val device: Device,
    val sdkDeviceId: String, // Identifies the device from which the data is being synced
    val aktivoUserId: String,
    val userTimezone: String,
    val createdAt: String,
    val updatedAt: String,
    val isManual: Boolean? = null,
    val title: String,
    val activeTimeInSeconds: Long = 0, // The total time (in seconds) that the user was actively exercising
    val metrics: List<Metric> = emptyList(), // The metrics associated with the activity. E.g. distance, calories, elevation gain, etc.
    val dataAnnotation: String = "",
) {
    /**
     * Each metric keeps its value as text, so numbers must be formatted when built and parsed when
     * read. Unit stays null for metrics without one. As a data class, metrics with equal name,
     * value and unit compare equal, so nothing here stops a list from holding duplicates.
     */
    data class Metric(
        val name: String, // Name of the metric. i.e (Distance, Calories Burned, Elevation Gained, etc.)
        val value: String, // Value of the metric
        val unit: String? = null // If the metric takes a unit, the unit is specified here
    )
}
