/*
 * Groups one doctorId with a list of available timeslots.
 */
package com.galvara.core.model.doctor.calendar

data class DoctorAvailableTimeslotResponse(
    val doctorId: String,
    val timeslots: List<DoctorAvailableTimeslot>,
)
