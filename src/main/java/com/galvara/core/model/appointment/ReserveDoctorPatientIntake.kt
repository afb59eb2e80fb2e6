/*
 * Holds a patient's symptom, how long it has lasted, and their allergies.
 */
package com.galvara.core.model.appointment

data class ReserveDoctorPatientIntake(
    val symptom: String,
    val symptomDuration: Int,
    val symptomDurationUnit: Int,
    val allergies: List<String>,
)
