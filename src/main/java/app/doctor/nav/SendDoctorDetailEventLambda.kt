/*
 * Builds one doctor-detail analytics event from the view model's symptom gathering prerequisite
 * data. It sends the event to the analytic message queue, tagged with the source the caller passes
 * in.
 */
package app.doctor.nav

import analytics.DoctorDetailAnalytics
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.appointment.AppointmentPayload

suspend fun SymptomGatheringViewModel.sendDoctorDetailEvent(source: String) {
    val doctorId = symptomGatheringPrerequisiteData.doctorData.id
    // Only the first specialty is reported, and a null list reports -1. An empty list
    // also reports -1.
    val specialtyId = symptomGatheringPrerequisiteData.doctorData.specialties?.firstOrNull()?.id ?: -1
    val consultationFee = symptomGatheringPrerequisiteData.doctorData.consultationFee
    val consultationType = symptomGatheringPrerequisiteData.consultationType.type
    // Uses the first entry of name, so an empty name list throws IndexOutOfBoundsException.
    val doctorName = symptomGatheringPrerequisiteData.doctorData.name[0].name
    // True only for an Instant payload; any other payload counts as not instant.
    val isInstantBooking = symptomGatheringPrerequisiteData.appointmentPayload is AppointmentPayload.Instant
    
    analyticMessageQueue.send(
        EventMessage.UpdateDoctorDetailEvent(
            source = source,
            doctorDetail = DoctorDetailAnalytics(
                doctorId = doctorId,
                specialtyId = specialtyId,
                consultationFee = consultationFee,
                doctorName = doctorName,
                consultationType = consultationType,
                isAllInstantBooking = isInstantBooking
            )
        )
    )
}
