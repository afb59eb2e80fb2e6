/*
 * Builds a reservation request from InitAppointmentParams and passes it to the repository's
 * reserveDoctor on the IO dispatcher. The payload variant chooses between a scheduled request,
 * which carries a time slot id, and an instant one, which does not. Symptom, allergies,
 * attachments and the duration fields go into both kinds unchanged.
 */
package app.consultation

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.appointment.AppointmentPayload
import com.galvara.core.model.appointment.InitAppointmentRequest

class InitAppointmentUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val consultationRepository: ConsultationRepository,
) : BaseUseCase<InitAppointmentParams, Any>(coroutinesDispatcherProvider.ioDispatcher) {
  override suspend fun execute(params: InitAppointmentParams): Any {
    // These values are read once here because both request kinds use them.
    val attachments = params.attachments
    val allergies = params.allergies
    val symptoms = params.symptom
    val doctorData = params.doctorData
    val request = when (params.appointmentPayload) {
      is AppointmentPayload.Schedule -> {
        // If a slot's timeslotId is null, its id is sent as a string instead, so id 42 sends "42".
        val startTime = params.appointmentPayload.selectedTimeSlot.timeslotId
          ?: params.appointmentPayload.selectedTimeSlot.id.toString()
        val consultationType = params.consultationType
        val durationOfSymptom = params.durationOfSymptom
        val durationPeriodIndex = params.durationPeriodIndex
        InitAppointmentRequest.Schedule(
          doctorUSID = doctorData.id,
          consultationType = consultationType,
          symptom = symptoms,
          allergies = allergies,
          attachments = attachments,
          durationOfSymptom = durationOfSymptom,
          durationPeriodIndex = durationPeriodIndex,
          timeSlotId = startTime
        )
      }

      // This branch matches by equality rather than by type and sends no timeSlotId.
      AppointmentPayload.Instant -> {
        val doctorId = doctorData.id
        val consultationType = params.consultationType
        val durationOfSymptom = params.durationOfSymptom
        val durationPeriodIndex = params.durationPeriodIndex
        InitAppointmentRequest.Instant(
          doctorUSID = doctorId,
          consultationType = consultationType,
          symptom = symptoms,
          allergies = allergies,
          attachments = attachments,
          durationOfSymptom = durationOfSymptom,
          durationPeriodIndex = durationPeriodIndex
        )
      }
    }
    // The cast throws ClassCastException unless the repository is a ConsultationRepositoryImpl,
    // and reserveDoctor's result is returned as is.
    return (consultationRepository as ConsultationRepositoryImpl).reserveDoctor(request)
  }
}
