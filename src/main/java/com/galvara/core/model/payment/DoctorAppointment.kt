/*
 * Holds a doctor appointment's fields as plain strings, with date and month stored separately.
 */
package com.galvara.core.model.payment

data class DoctorAppointment(
    val calendarDate: String,
    val calendarMonth: String,
    val doctorName: String,
    val consultationTime: String,
    val consultationChannel: String,
    val doctorPhoto: String,
    val doctorRating: String
)
