package app.consultation.ui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.consultation.AppointmentNumberParams
import com.galvara.core.model.Result
import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.consultation.SessionChannel
import com.galvara.core.model.consultation.SessionInfo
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
     * The shown code uses the guard's cancelled, ready, fired and action members. Its action
     * reports that the lobby's countdown was stopped.
     */
    val countdownGuard = CountdownGuard { errorEvent.postValue(Unit) }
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

    /** The lobby closes. */
    val eventDismiss get() = dismissEvent

    /** The appointment's time has passed. */
    val eventSessionExpired get() = expiredEvent

    /** The session's channel, once the consultation may start. */
    val eventStartingConsultation = SingleLiveEvent<SessionChannel>()

    /** The session's channel, once the face check passed. */
    val eventVerifiedSuccess = SingleLiveEvent<SessionChannel>()

    /** A message the lobby shows when the session can't be had. */
    val eventError = SingleLiveEvent<String>()

    /**
     * Watches the loaded session info: each session offers its channel to start with. The lobby
     * runs this once no permission dialog is needed.
     */
    suspend fun observeLobbyState(@Suppress("UNUSED_PARAMETER") lobby: Any) {
        sessionLiveData.asFlow().collect { session ->
            val channel = (session as? SessionInfo)?.sessionChannel
            if (channel != null && !hasStarted) eventStartingConsultation.postValue(channel)
        }
    }

    /**
     * Loads the session info again; after a passed face check its channel is reported as verified,
     * otherwise as ready to start. A session not available yet posts eventError.
     */
    fun seekConsultationStatus(verified: Boolean) {
        launchWithMessage {
            when (val result = getSessionInfoUseCase(AppointmentNumberParams(preConsultationModel.appointmentNumber))) {
                is Result.Success -> {
                    val channel = (result.data as? SessionInfo)?.sessionChannel
                    when {
                        channel == null -> eventError.postValue("Session is not available yet. please try again later.")
                        verified -> eventVerifiedSuccess.postValue(channel)
                        else -> eventStartingConsultation.postValue(channel)
                    }
                }
                is Result.Error -> eventError.postValue(result.exception.message.orEmpty())
                else -> Unit
            }
        }
    }

    /** Opens the consultation on [channel]: the chat, or the video/voice call. */
    fun startConsultation(channel: SessionChannel) {
        hasStarted = true
        dispatchAction(
            StartConsultation(
                ConsultationDataModel(
                    preConsultationModel.appointmentNumber,
                    preConsultationModel.appointmentTime,
                    preConsultationModel.appointmentEndTime,
                    preConsultationModel.doctorProfile,
                    channel,
                )
            )
        )
    }

    /** After a passed face check the consultation starts the same way. */
    fun verifyAndStartConsultation(channel: SessionChannel) = startConsultation(channel)

    /** Leaving the consultation closes the lobby. */
    fun endSession() {
        stopCountdown()
        dismissEvent.postValue(Unit)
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
