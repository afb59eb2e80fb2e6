/*
 * Holds one weight reading as an immutable value with its unit, time, source device and user.
 */
package com.dravatro.aktivocore.data.models.sync

/**
 * Only isManual may be omitted; its null default means unknown, not false.
 */
data class Weight(
    val refDate: String,
    val time: String,
    val weight: Double,
    val unit: String,
    val recordId: String,
    val lastModifiedTime: String,
    val dataOrigin: String,
    val recordingMethod: String,
    val zoneOffset: String,
    val device: Device,
    val sdkDeviceId: String,
    val aktivoUserId: String,
    val isManual: Boolean? = null,
    val createdAt: String,
    val updatedAt: String,
)
