package com.dravatro.aktivocore.data.models.healthconnect

import com.dravatro.aktivocore.data.models.sync.Device

/**
 * Represents a single sleep session as it exists inside Health Connect.
 *
 * @param refDate Reference date of the session.
 * @param startTime Timestamp string representing when the sleep session started.
 * @param endTime Timestamp string representing when the sleep session ended.
 * @param recordId Health Connect record identifier.
 * @param stages List of stage periods reported by the source.
 * @param lastModifiedTime Timestamp indicating when the record was last modified.
 * @param dataOrigin Package name of the data source.
 * @param recordingMethod String representation of the record's recording method.
 * @param startZoneOffset Zone offset string of the session's start time.
 * @param endZoneOffset Zone offset string of the session's end time.
 * @param device Device that contributed this data.
 */
data class HealthConnectRawSleepSession(
    val refDate: String,
    val startTime: String,
    val endTime: String,
    val recordId: String,
    val stages: List<Stage>,
    val lastModifiedTime: String,
    val dataOrigin: String,
    val recordingMethod: String,
    val startZoneOffset: String,
    val endZoneOffset: String,
    val device: Device
) {
    /**
     * Sleep stage period.
     *
     * @param startTime Timestamp string indicating the start of this stage.
     * @param endTime Timestamp string indicating the end of this stage.
     * @param stage String representation of the stage type.
     * @param refDate Reference date of the stage.
     */
    data class Stage(
        val startTime: String,
        val endTime: String,
        val stage: String,
        val refDate: String,
    )
}
