/*
 * Holds one measurement record: time, value, unit, sourceRecId and channel must be given, while
 * the other fields default to null when built from Kotlin.
 */
package com.dravatro.aktivocore.network.data.dto

data class HealthWalletMeasurementDTO(
    val measurementTime: String,
    val externalId: String? = null,
    val value: Double,
    val unit: String,
    val isManual: Boolean? = null,
    val isNormal: Boolean? = null,
    val sourceUpdatedAt: String? = null,
    val sourceRecId: String,
    val subSource: String? = null,
    val legacyId: String? = null,
    val channel: String,
    val sourceNotes: Map<String, Any>? = null
)
