/*
 * Carries one blood pressure reading; every nullable field defaults to null, so callers must give
 * only measurementTime, isLeft, the three measured values, sourceRecId and channel.
 */
package com.dravatro.aktivocore.network.data.dto

data class BloodPressureDTO(
    val measurementTime: String,
    val externalId:String?=null,
    val isNormal: Boolean?= null,
    val isLeft: Boolean,
    val isManual: Boolean?= null,
    val bpm: ValueWithUnitDTO,
    val systolic: ValueWithUnitDTO,
    val diastolic: ValueWithUnitDTO,
    val sourceUpdatedAt: String? = null,
    val sourceRecId: String,
    val subSource: String?=null,
    val legacyId: String?=null,
    val channel: String,
    val sourceNotes: Map<String,Any>?=null
) {
    /**
     * Shared by bpm, systolic and diastolic; only value is required.
     */
    data class ValueWithUnitDTO(
        val isNormal: Boolean?=null,
        val value: Double,
        val unit: String?=null
    )
}
