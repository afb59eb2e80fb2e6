/*
 * Available timeslot with string and epoch forms of its times; only timeslotId, start, end,
 * startEpoch and occupancyEndEpoch are required, the rest default to null.
 */
package com.galvara.core.model.doctor.calendar

data class DoctorAvailableTimeslot(
    val timeslotId: String,
    val start: String,
    val end: String,
    val startEpoch: Long,
    val endEpoch: Long? = null,
    val occupancyEnd: String? = null,
    val occupancyEndEpoch: Long,
    val consultationDurationMinutes: Int? = null,
    val bufferMinutes: Int? = null,
    val consultationChannel: String? = null,
    val timeslotIdExpiresAtEpoch: Long? = null,
)
