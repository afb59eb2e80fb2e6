package com.dravatro.aktivocore.data.models.healthconnect

import com.dravatro.aktivocore.data.models.sync.Device

/**
 * Represents a single exercise session recorded by Health Connect.
 *
 * @param refDate Reference date of the session.
 * @param startTime Timestamp string representing when the exercise session started.
 * @param endTime Timestamp string representing when the exercise session ended.
 * @param recordId Health Connect record identifier.
 * @param title Human-readable title associated with the session.
 * @param exerciseType String representation of the exercise type.
 * @param lastModifiedTime Timestamp indicating when the record was last modified.
 * @param dataOrigin Package name of the data source.
 * @param recordingMethod String representation of the record's recording method.
 * @param startZoneOffset Zone offset string of the session's start time.
 * @param endZoneOffset Zone offset string of the session's end time.
 * @param device Device that contributed this data.
 * @param isManual True if the session was entered manually.
 * @param activeTimeInSeconds Active duration in seconds; 0 if unavailable.
 * @param metrics Metrics associated with the session.
 * @param dataAnnotation Annotation string describing the session's data.
 */
data class HealthConnectRawExerciseSession(
    val refDate: String,
    val startTime: String,
    val endTime: String,
    val recordId: String,
    val title: String,
    val exerciseType: String,
    val lastModifiedTime: String,
    val dataOrigin: String,
    val recordingMethod: String,
    val startZoneOffset: String,
    val endZoneOffset: String,
    val device: Device,
    val isManual: Boolean? = false,
    val activeTimeInSeconds: Long = 0,
    val metrics: List<Metric> = emptyList(),
    val dataAnnotation: String = "",
) {
    /**
     * Named measurement attached to a session. The value is held as a string, so any numeric use
     * needs parsing by the caller. The unit is null when not given. A session with no metrics
     * carries an empty list rather than null.
     */
    data class Metric(
        val name: String,
        val value: String,
        val unit: String? = null
    )
}
