/*
 * Holds what a doctor booking sends; the time slot defaults to null and attachments to an empty
 * list.
 */
package com.galvara.core.model.appointment

data class ReserveDoctorRequest(
    val doctorId: String,
    val bookingType: String,
    val consultationChannel: String,
    val timeSlotId: String? = null,
    val patientIntake: ReserveDoctorPatientIntake,
    val attachments: List<String> = emptyList(),
)
