/*
 * Sends one UpdateDoctorDetailEvent, named by eventName, to the view model's analytics queue,
 * built from the prerequisite doctor and consultation data.
 */
package app.doctor.detail

import app.analytics.checkout.ConsultationDetail
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.appointment.AppointmentPayload

class UpdateDoctorEventCoroutine(val viewModel: SymptomGatheringViewModel, val eventName: String) {

    suspend operator fun invoke() {
        // An unparseable doctor id or missing specialty becomes -1. doctorName indexes the first
        // name entry, so the name list must be non-empty. isAppointment is true only for an
        // Instant payload.
        viewModel.analyticMessageQueue.sendEvent(
            EventMessage.UpdateDoctorDetailEvent(
                eventName, ConsultationDetail(
                    doctorId = viewModel.prerequisiteData.doctorData.id.toIntOrNull() ?: -1,
                    specialtyId = viewModel.prerequisiteData.doctorData.specialties?.firstOrNull()?.id ?: -1,
                    consultationFee = viewModel.prerequisiteData.doctorData.consultationFee,
                    consultationType = viewModel.prerequisiteData.consultationType.type,
                    doctorName = viewModel.prerequisiteData.doctorData.name[0].name,
                    isAppointment = viewModel.prerequisiteData.appointmentPayload is AppointmentPayload.Instant,
                )
            )
        )
    }

}
