package com.galvara.core.model.payment

import android.content.Context
import com.bumptech.glide.d
import com.galvara.core.model.appointment.DoctorAppointmentModel
import com.galvara.core.model.appointment.DoctorConsultationChannel
import java.text.SimpleDateFormat
import java.util.Calendar

class InstantConsultationDoctorAppointmentToDoctorAppointmentUIModelMapper(
    private val context: Context?
) : Mapper<DoctorAppointmentModel.DoctorAppointment, DoctorAppointmentUIModel> {

    /**
     * Day and month come from the device clock, not from the appointment.
     */
    override fun map(from: DoctorAppointmentModel.DoctorAppointment): DoctorAppointmentUIModel {
        val date = Calendar.getInstance().get(Calendar.DATE).toString()
        // SimpleDateFormat without a locale uses the default locale, so the uppercased month text
        // varies by device language.
        val month = SimpleDateFormat("MMM").format(Calendar.getInstance().time).uppercase()

        val doctorName = from.doctorName

        // A null context yields empty strings for both labels. A missing channel yields icon 0.
        val consultationDay = context?.getString(R.string.instant_book_doctor) ?: ""

        val doctorConsultationTypeIcon = from.consultationChannel?.iconResId ?: 0

        val doctorConsultationType = from.consultationChannel?.title?.let {
            context?.getString(it) ?: ""
        } ?: ""

        val doctorPhoto = from.doctorPhoto

        val rating = d.j(from.doctorRating)

        return DoctorAppointmentUIModel(
            day = date,
            month = month,
            doctorFullName = doctorName,
            consultationDay = consultationDay,
            doctorConsultationTypeIcon = doctorConsultationTypeIcon,
            doctorConsultationType = doctorConsultationType,
            doctorPhotoUrl = doctorPhoto,
            doctorRating = rating
        )
    }
}
