/*
 * Starts an appointment from the view model's prerequisite data, the given reason and time slot,
 * and the current allergies and attachment files. It then collects the result with
 * AttachmentCollector, which gets the same reason and slot values.
 */
package app.doctor.nav

import app.consultation.InitAppointmentParams

suspend fun SymptomGatheringViewModel.submitAppointment(consultationReason: String, timeSlotId: Int, timeSlotIndex: Int) {
    val doctor = symptomGatheringPrerequisiteData.doctorData
    val payload = symptomGatheringPrerequisiteData.appointmentPayload
    val consultationType = symptomGatheringPrerequisiteData.consultationType
    // Unset live data values become empty lists.
    val allergies = allergies.value?.toList() ?: listOf()
    val files = attachments.value?.map { it.file }?.toList() ?: listOf()
    
    initAppointmentUseCase.execute(
        InitAppointmentParams(
            doctor,
            payload,
            consultationType,
            consultationReason,
            timeSlotId,
            timeSlotIndex,
            allergies,
            files
        )
    ).collect(AttachmentCollector(this, consultationReason, timeSlotId, timeSlotIndex))
}
