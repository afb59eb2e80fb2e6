/*
 * Turns an instant-consultation doctor appointment into the card model the UI shows. The calendar
 * fields come from the device's current date, not from the appointment, and the labels are looked
 * up through the optional Context.
 */
package com.galvara.core.model.payment

import com.galvara.core.R
import android.content.Context
import com.weldalia.elrotra.model.base.Mapper
import com.bumptech.glide.formatDecimal
import com.galvara.core.model.appointment.DoctorAppointmentModel
import com.galvara.core.model.appointment.DoctorConsultationChannel
import java.text.SimpleDateFormat
import java.util.Calendar

class InstantConsultationDoctorAppointmentToDoctorAppointmentUIModelMapper(
    private val context: Context?
) : Mapper<DoctorAppointmentModel.DoctorAppointment, DoctorAppointmentUIModel> {

    override fun map(from: DoctorAppointmentModel.DoctorAppointment): DoctorAppointmentUIModel {
        // Day of the month of the current time, unpadded: on the 7th this gives "7".
        val date = Calendar.getInstance().get(Calendar.DATE).toString()
        // Short month name in the default locale, upper-cased, for example "JAN" in English.
        val month = SimpleDateFormat("MMM").format(Calendar.getInstance().time).uppercase()

        val doctorName = from.doctorName

        // With a null Context this label, and the channel name below, fall back to empty text.
        val consultationDay = context?.getString(R.string.instant_book_doctor) ?: ""

        // Falls back to 0 when the appointment has no consultation channel.
        val doctorConsultationTypeIcon = from.consultationChannel?.iconResId ?: 0

        // Empty when the channel, its title resource or the Context is missing.
        val doctorConsultationType = from.consultationChannel?.title?.let {
            context?.getString(it) ?: ""
        } ?: ""

        val doctorPhoto = from.doctorPhoto

        val rating = formatDecimal(from.doctorRating)

        return DoctorAppointmentUIModel(
            calendarDate = date,
            calendarMonth = month,
            doctorName = doctorName,
            consultationTime = consultationDay,
            consultationChannelIcon = doctorConsultationTypeIcon,
            consultationChannelName = doctorConsultationType,
            doctorPhoto = doctorPhoto,
            doctorRating = rating
        )
    }
}
