/*
 * Holds one step count reading with an Int accuracy, while its times, sensor type and IDs stay
 * strings.
 */
package com.dravatro.aktivocore.data.models.sync

data class SensorStep(
    val eventTimestamp: String,
    val step: Int,
    val accuracy: Int,
    val refDate: String,
    val sensorType: String,
    val timezone: String,
    val sdkDeviceId: String,
    val aktivoUserId: String,
    val createdAt: String,
    val updatedAt: String,
)
