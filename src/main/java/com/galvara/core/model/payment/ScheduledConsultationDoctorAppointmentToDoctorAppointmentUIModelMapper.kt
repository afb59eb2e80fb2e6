/*
 * Turns a scheduled consultation appointment into display fields for a calendar-style card. Day
 * and month come from the appointment date and fall back to empty strings when it is null. The
 * channel name is resolved through the optional Context, so a null context yields an empty name.
 */
package com.galvara.core.model.payment

import android.content.Context
import com.bumptech.glide.formatDecimal
import com.galvara.core.model.appointment.DoctorAppointmentModel
import java.text.SimpleDateFormat
import java.util.Calendar

class ScheduledConsultationDoctorAppointmentToDoctorAppointmentUIModelMapper(
    private val context: Context?
) {

    /**
     * For a date of 5 March, calendarDate becomes "5" and calendarMonth becomes "MAR" under an
     * English default locale.
     */
    fun map(from: DoctorAppointmentModel.DoctorAppointment): DoctorAppointmentUIModel = from.let {
        DoctorAppointmentUIModel(
            calendarDate = it.date?.let { date -> Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_MONTH).toString() } ?: "",
            calendarMonth = it.date?.let { date -> SimpleDateFormat("MMM").format(date).uppercase() } ?: "",
            doctorName = it.doctorName,
            consultationTime = it.consultationTime,
            consultationChannelIcon = it.consultationChannel?.iconResId ?: 0,
            consultationChannelName = it.consultationChannel?.title?.let { title -> context?.getString(title) } ?: "",
            doctorPhoto = it.doctorPhoto,
            doctorRating = formatDecimal(it.doctorRating)
        )
    }
}
