package com.galvara.core.model.appointment

import android.os.Parcelable
import com.galvara.core.model.doctor.TimeSlot
import kotlinx.parcelize.Parcelize

/**
 * [Schedule] represents a payload for booking an appointment.
 * [Instant] represents a payload for booking an instant appointment.
 */
sealed class AppointmentPayload : Parcelable {
    @Parcelize
    data class Schedule(val date: String, val selectedTimeSlot: TimeSlot) : AppointmentPayload()

    /**
     * Instant carries no data, so one shared object serves every instant booking.
     */
    @Parcelize
    object Instant : AppointmentPayload()
}
