/*
 * Turns InitAppointmentParams into an InitAppointmentRequest, submits it through
 * ConsultationRepository.initAppointment and returns the repository's InitAppointmentResult
 * unchanged. The request variant follows appointmentPayload: Instant builds an Instant request,
 * and any other payload builds a Schedule request that carries the chosen time slot. The
 * dispatcher obtained from ApiClient is handed to the UseCase base.
 */
package app.consultation

import com.galvara.core.model.appointment.AppointmentPayload
import com.galvara.core.model.appointment.InitAppointmentRequest
import usecase.ApiClient
import usecase.UseCase

class InitAppointmentUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val consultationRepository: ConsultationRepository
) :
    UseCase<InitAppointmentParams, InitAppointmentResult>(
        coroutinesDispatcherProvider.getDispatcher()
    ) {

    override suspend fun execute(params: InitAppointmentParams): InitAppointmentResult {
        return consultationRepository.initAppointment(
            if (params.appointmentPayload == AppointmentPayload.Instant) {
                InitAppointmentRequest.Instant(
                    usid = params.doctorData.usid,
                    consultationTypeOf = params.consultationType,
                    symptom = params.symptom,
                    allergies = params.allergies,
                    attachments = params.attachments,
                    durationOfSymptom = params.durationOfSymptom,
                    durationPeriodIndex = params.durationPeriodIndex
                )
            } else {
                // Repeats all the Instant fields and adds timeSlotId; the cast assumes any
                // non-Instant payload is AppointmentPayload.Schedule and throws ClassCastException
                // otherwise.
                InitAppointmentRequest.Schedule(
                    usid = params.doctorData.usid,
                    consultationTypeOf = params.consultationType,
                    symptom = params.symptom,
                    allergies = params.allergies,
                    attachments = params.attachments,
                    durationOfSymptom = params.durationOfSymptom,
                    durationPeriodIndex = params.durationPeriodIndex,
                    timeSlotId = (params.appointmentPayload as AppointmentPayload.Schedule).selectedTimeSlot.id
                )
            }
        )
    }
}
