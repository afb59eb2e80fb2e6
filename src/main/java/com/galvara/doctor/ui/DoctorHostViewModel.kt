package com.galvara.doctor.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.doctor.AppointmentType

/**
 * Holds what DoctorActivity was started with: the doctor to show and the appointment type, which
 * become the start arguments of the doctor navigation graph.
 */
class DoctorHostViewModel : BaseViewModel() {
    var doctorId: String = ""
    var appointmentType: AppointmentType = AppointmentType.SCHEDULE
}
