/*
 * Holds a health wallet sync payload: one optional list per measurement kind, plus the timezone,
 * device and source strings.
 */
package com.dravatro.aktivocore.network.data.request

import com.dravatro.aktivocore.network.data.dto.BloodPressureDTO
import com.dravatro.aktivocore.network.data.dto.HealthWalletMeasurementDTO
import com.dravatro.aktivocore.network.data.dto.WeightDTO

/**
 * Each measurement list defaults to null, so a caller sets only the kinds it has, while tz,
 * deviceId and source have no default and must be passed.
 */
data class SyncHealthWalletDataRequest(
    val bloodPressure: List<BloodPressureDTO>? = null,
    val weight: List<WeightDTO>? = null,
    val hba1c: List<HealthWalletMeasurementDTO>? = null,
    val plasmaGlucose2Hr: List<HealthWalletMeasurementDTO>? = null,
    val plasmaGlucoseFasting: List<HealthWalletMeasurementDTO>? = null,
    val bloodCholesterol: List<HealthWalletMeasurementDTO>? = null,
    val ldl: List<HealthWalletMeasurementDTO>? = null,
    val hdl: List<HealthWalletMeasurementDTO>? = null,
    val triglycerides: List<HealthWalletMeasurementDTO>? = null,
    val tz: String,
    val deviceId: String,
    val source: String
)
