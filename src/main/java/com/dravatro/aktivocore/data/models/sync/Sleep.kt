/*
 * Holds one sleep record for sync, with its time span, source, device, user and timezone fields.
 * All times and offsets are kept as strings, and the record carries a list of stages.
 */
package com.dravatro.aktivocore.data.models.sync

data class Sleep(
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
    val device: Device,
    val sdkDeviceId: String,
    val aktivoUserId: String,
    val userTimezone: String,
    val createdAt: String,
    val updatedAt: String
) {
    /**
     * One span inside the sleep record, with its own start, end, reference date and stage label,
     * all as strings.
     */
    data class Stage(
        val startTime: String,
        val endTime: String,
        val refDate: String,
        val stage: String
    )
}
