package app.consultation.ui2

import androidx.lifecycle.MutableLiveData
import app.consultation.GetAppointmentUseCase
import livedata.SingleLiveEvent
import com.galvara.core.model.consultation.PreConsultationModel

/**
 * Orchestrate session loading for a consultation appointment.
 *
 * Stores the pre-consultation data and session info use case.
 * On init, takes the appointment number and delegates to
 * [SessionInfoLoader] to fetch the session info.
 */
class PreConsultationViewModel(
    val preConsultationModel: PreConsultationModel,
    val getSessionInfoUseCase: GetAppointmentUseCase
) : BaseAppointmentViewModel(
    preConsultationModel.appointmentTime,
    preConsultationModel.appointmentEndTime
) {

    var hasStarted = false
    val errorEvent = SingleLiveEvent<Unit>()
    val successEvent = SingleLiveEvent<Unit>()
    val dismissEvent = SingleLiveEvent<Unit>()
    /**
     * The shown code uses the guard's cancelled, ready, fired and action members.
     */
    val countdownGuard = CountdownGuard(androidx.room.f(this, 7))
    val sessionLiveData = MutableLiveData<Any?>()

    init {
        // Load session info with the appointment number
        val appointmentNumber = preConsultationModel.appointmentNumber
        // The load starts from init, so session info is requested as soon as the view model
        // exists.
        launchWithMessage {
            SessionInfoLoader(
                viewModel = this,
                appointmentNumber = appointmentNumber
            ).load()
        }
    }

    /**
     * Marks the guard cancelled and runs its action at most once, and only if it is already ready.
     * The lock makes the check and set of fired atomic against other code locking the same guard.
     */
    fun stopCountdown() {
        val guard = countdownGuard
        synchronized(guard) {
            guard.cancelled = true
            if (guard.ready && !guard.fired) {
                guard.fired = true
                guard.action()
            }

        }
    }



}
