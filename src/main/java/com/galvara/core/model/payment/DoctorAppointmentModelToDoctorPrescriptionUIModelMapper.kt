/*
 * Maps a prescription from the appointment model to its UI model, copying only the doctor's name
 * and photo.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.appointment.DoctorAppointmentModel

class DoctorAppointmentModelToDoctorPrescriptionUIModelMapper {

    fun map(from: DoctorAppointmentModel.DoctorPrescription) = with(from) {
        DoctorPrescriptionUIModel(
            doctorName = doctorName,
            doctorPhoto = doctorPhoto
        )
    }
}
