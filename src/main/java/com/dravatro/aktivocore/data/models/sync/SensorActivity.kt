/*
 * Holds one activity transition record as plain strings, tagged with the device and user it
 * belongs to.
 */
package com.dravatro.aktivocore.data.models.sync

data class SensorActivity(
    val type: String,
    val transitionType: String,
    val refDate: String,
    val timezone: String,
    val sdkDeviceId: String,
    val aktivoUserId: String,
    val createdAt: String,
    val updatedAt: String
)
