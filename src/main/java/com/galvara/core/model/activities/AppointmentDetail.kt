/*
 * Holds one appointment's details. The @Json names map the server keys appointmentTime,
 * appointmentType and detail onto appointmentStart, consultationType and appointmentDescription,
 * while the start and end times stay raw strings.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.consultation.ConsultationType
import com.squareup.moshi.Json

data class AppointmentDetail(
    val appointmentNumber: String,
    val appointmentStatus: AppointmentStatus,
    @Json(name = "appointmentTime")
    val appointmentStart: String,
    val appointmentEnd: String,
    @Json(name = "appointmentType")
    val consultationType: ConsultationType,
    @Json(name = "detail")
    val appointmentDescription: String,
    val doctorNote: String,
    val hasPrescription: Boolean,
    val doctor: Doctor
)
