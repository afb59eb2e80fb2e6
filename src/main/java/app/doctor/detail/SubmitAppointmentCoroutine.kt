/*
 * Submits the symptom form. It first cancels any booking id held in pendingSymptoms, then runs the
 * init-appointment use case. That call combines the view model's prerequisite data with the
 * entered text and the two duration values, and each result is collected by AgreementViewModel.
 */
package app.doctor.detail

import app.consultation.InitAppointmentParams

class SubmitAppointmentCoroutine(
    private val viewModel: SymptomGatheringViewModel,
    private val inputText: String,
    private val offset: Int,
    private val limit: Int,
) {
    suspend operator fun invoke() {
        // The pending value is cleared before the cancel call, so it is sent at most once, even
        // if the call throws.
        viewModel.pendingSymptoms?.let {
            viewModel.pendingSymptoms = null
            viewModel.consultationRepository.cancelBooking(it)
        }

        // offset is sent as durationOfSymptom and limit as durationPeriodIndex. Allergies and
        // attachments become empty lists when their LiveData has no value yet.
        viewModel.initAppointmentUseCase.asFlow(
            InitAppointmentParams(
                doctorData = viewModel.prerequisiteData.doctorData,
                appointmentPayload = viewModel.prerequisiteData.appointmentPayload,
                consultationType = viewModel.prerequisiteData.consultationType,
                symptom = inputText,
                durationOfSymptom = offset,
                durationPeriodIndex = limit,
                allergies = viewModel.allergiesLiveData.value?.toList() ?: listOf(),
                attachments = viewModel.eventLiveData.value?.map { it.file }?.toList() ?: emptyList()
            )
        ).collect(
            AgreementViewModel(viewModel, inputText, offset, limit)
        )
    }
}
