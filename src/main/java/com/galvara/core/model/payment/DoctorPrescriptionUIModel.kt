/*
 * Carries only the doctor name and photo shown for a prescription.
 */
package com.galvara.core.model.payment

data class DoctorPrescriptionUIModel(
    val doctorName: String,
    val doctorPhoto: String
)
