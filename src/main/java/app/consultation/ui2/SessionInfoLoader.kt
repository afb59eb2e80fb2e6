package app.consultation.ui2

import app.consultation.AppointmentNumberParams
import com.galvara.core.model.Result

/**
 * Fetch session info for the appointment number and collect it into the ViewModel.
 */
class SessionInfoLoader(
    private val viewModel: PreConsultationViewModel,
    private val appointmentNumber: String
) {
    /**
     * Suspends until the session-info flow completes. Each emission is handled below.
     */
    suspend fun load() {
        viewModel.getSessionInfoUseCase.asFlow(AppointmentNumberParams(appointmentNumber)).collect { result ->
            // The session info, once loaded, is what the lobby starts the consultation from; a
            // failed load posts the error event.
            when (result) {
                is Result.Success -> viewModel.sessionLiveData.postValue(result.data)
                is Result.Error -> viewModel.errorEvent.postValue(Unit)
                else -> Unit
            }
        }
    }
}
