/*
 * Holds one burned-calories record for a time span as an immutable value: a single calories figure
 * plus lists of values, zone offsets, methods, origins and devices.
 */
package com.dravatro.aktivocore.data.models.sync

/**
 * All times and offsets stay plain strings, so no format is checked when an instance is built.
 */
data class TotalBurnedCalories(
    val refDate: String,
    val startTime: String,
    val endTime: String,
    val recordId: String,
    val calories: Double,
    val caloriesValues: List<Double>,
    val startZoneOffsets: List<String>,
    val endZoneOffsets: List<String>,
    val recordingMethods: List<String>,
    val dataOrigins: List<String>,
    val devices: List<Device>,
    val sdkDeviceId: String,
    val aktivoUserId: String,
    val userTimezone: String,
    val createdAt: String,
    val updatedAt: String,
)
