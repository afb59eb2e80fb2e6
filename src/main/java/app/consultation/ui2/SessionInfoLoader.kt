package app.consultation.ui2

import app.consultation.AppointmentNumberParams

/**
 * Fetch session info for the appointment number and collect it into the ViewModel.
 */
class SessionInfoLoader(
    private val viewModel: PreConsultationViewModel,
    private val appointmentNumber: String
) {
    /**
     * Suspends until the session-info flow completes. Each emission is collected by an Event bound
     * to the view model.
     */
    suspend fun load() {
        viewModel.getSessionInfoUseCase.execute(
            params = AppointmentNumberParams(appointmentNumber),
        ).collect(
            Event(viewModel)
        )
    }
}
