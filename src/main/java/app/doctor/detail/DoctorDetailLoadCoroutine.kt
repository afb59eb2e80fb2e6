package app.doctor.detail

internal class DoctorDetailLoadCoroutine(val viewModel: SymptomGatheringViewModel, val doctorId: String
) {
    /**
     * Acknowledges the consultation for doctorId through the view model's repository and returns
     * nothing.
     */
    suspend operator fun invoke() {
        viewModel.consultationRepository.acknowledgeConsultation(doctorId)
    }

}
