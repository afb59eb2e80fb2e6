/*
 * Appointment data for display; unlike DoctorAppointment, the consultation channel is split into
 * an Int icon and a name.
 */
package com.galvara.core.model.payment

data class DoctorAppointmentUIModel(
    val calendarDate: String,
    val calendarMonth: String,
    val doctorName: String,
    val consultationTime: String,
    val consultationChannelIcon: Int,
    val consultationChannelName: String,
    val doctorPhoto: String,
    val doctorRating: String
)
