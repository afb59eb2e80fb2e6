package com.galvara.core.model.payment

import android.content.Context
import com.bumptech.glide.d
import com.galvara.core.model.appointment.DoctorAppointmentModel
import java.text.SimpleDateFormat
import java.util.Calendar

class ScheduledConsultationDoctorAppointmentToDoctorAppointmentUIModelMapper(
    private val context: Context?
) {

    /**
     * A null date leaves day and month empty. A null context or channel leaves the title empty and
     * the icon 0.
     */
    fun map(from: DoctorAppointmentModel.DoctorAppointment): DoctorAppointmentUIModel = from.let {
        DoctorAppointmentUIModel(
            day = it.date?.let { date -> Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_MONTH).toString() } ?: "",
            month = it.date?.let { date -> SimpleDateFormat("MMM").format(date).uppercase() } ?: "",
            doctorName = it.doctorName,
            consultationTime = it.consultationTime,
            consultationIconResId = it.consultationChannel?.iconResId ?: 0,
            consultationTitle = it.consultationChannel?.title?.let { title -> context?.getString(title) } ?: "",
            doctorPhotoUrl = it.doctorPhoto,
            doctorRating = d.j(it.doctorRating)
        )
    }
}
