/*
 * Holds state for a six-digit code screen. Raw status values pass through a StateMapper into
 * otpStatusLiveData, resend availability is a ResendState, and single-fire events carry resend,
 * verify, navigation and error signals. Construction starts the resend cooldown at once.
 */
package app.auth.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.galvara.core.view.SixDigitsOTPView
import livedata.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mappers.StateMapper
import profile.ProfileLocalSource
import profile.ProfileRepository

class OtpVerificationViewModel(
    val verifyOtpUseCase: ProfileRepository,
    val requestNewOtpUseCase: ProfileLocalSource,
    val sessionId: String,
    val phoneNumber: String
) : BaseViewModel() {

    val rawOtpStatus = MutableLiveData<Any>()

    /**
     * The mapper runs only while otpStatusLiveData has an active observer and rawOtpStatus emits a
     * value.
     */
    val otpStatusLiveData: LiveData<*> = Transformations.map(rawOtpStatus, StateMapper(23))

    val cooldownStatus = MutableLiveData<Any>()

    val otpStatus = MutableLiveData<SixDigitsOTPView.ResendState>()

    val loadingState = MutableLiveData<Any>()

    val resendEvent = SingleLiveEvent<Any>()

    val verifyEvent = SingleLiveEvent<Any>()

    val navigationEvent = SingleLiveEvent<Any>()

    val errorEvent = SingleLiveEvent<Any>()

    private var cooldownTimer: CooldownTimer? = null

    private var cooldownJob: Job? = null

    init {
        startCooldown()
    }

    // Sets the state to COOL_DOWN and starts a one-minute countdown ticking every second.
    fun startCooldown() {
        otpStatus.postValue(SixDigitsOTPView.ResendState.COOL_DOWN)
        // Both are cancelled before being replaced, so calling startCooldown again restarts the
        // countdown instead of running two.
        cooldownTimer?.cancel()
        cooldownJob?.cancel()
        cooldownTimer = CooldownTimer(this, 60 * 1000L, 1 * 1000L).also { it.start() }
        cooldownJob = viewModelScope.launch(block = CooldownJob(this, null))
    }

    override fun onCleared() {
        // Only the timer is cancelled by hand; coroutines in viewModelScope are cancelled by the
        // lifecycle library when the ViewModel is cleared.
        cooldownTimer?.cancel()
        cooldownTimer = null
        super.onCleared()
    }
}
