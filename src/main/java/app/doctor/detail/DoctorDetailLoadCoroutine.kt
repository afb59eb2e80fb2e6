package app.doctor.detail

internal class DoctorDetailLoadCoroutine(val viewModel: SymptomGatheringViewModel, val doctorId: String
) {
    /**
     * Cancels the booking with doctorId as its id through the view model's repository and returns
     * nothing.
     */
    suspend operator fun invoke() {
        viewModel.consultationRepository.cancelBooking(doctorId)
    }

}
