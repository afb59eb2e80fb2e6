package com.dravatro.aktivocore.data.models.sync

/**
 * The model class for active burned calories data
 */
data class ActiveBurnedCalories(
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
    val updatedAt: String
)
