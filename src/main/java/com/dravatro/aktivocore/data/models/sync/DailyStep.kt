/*
 * Immutable step record keyed by a reference date, with times, zone offsets, origins and
 * timestamps held as plain strings and lists.
 */
package com.dravatro.aktivocore.data.models.sync

/**
 * As a data class, equality, hashing and copy cover all sixteen fields, lists included.
 */
data class DailyStep(
    val refDate: String,
    val startTime: String,
    val endTime: String,
    val recordId: String,
    val steps: Int,
    val stepsValues: List<Int>,
    val startZoneOffsets: List<String>,
    val endZoneOffsets: List<String>,
    val recordingMethods: List<String>,
    val dataOrigins: List<String>,
    val devices: List<Device>,
    val sdkDeviceId: String,
    val aktivoUserId: String,
    val userTimezone: String,
    val createdAt: String,
    val updatedAt: String
)
