/*
 * Drives the PIN/OTP screen: on construction it starts a countdown and loads the PIN state, and it
 * exposes LiveData and one-shot events for the fragment to observe. OTP verification collects a
 * use-case flow into PhoneOtpVerifyCollector, and session fetching runs FetchSessionCollector in
 * viewModelScope. The countdown timer is the only private state and is cancelled when the view
 * model is cleared.
 */
package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.ValidateTokenUseCase
import auth.OtpVerifyParams
import auth.GetSessionUseCase
import auth.VerifyOtpUseCase
import app.coroutines2.BaseViewModel
import com.galvara.core.model.auth.RequestPhoneOtp
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class PinViewModel(
    val verifyOtpUseCase: VerifyOtpUseCase,
    val requestPhoneOtpWithUserUseCase: GetSessionUseCase,
    val forgotPINUseCase: ValidateTokenUseCase,
    val sessionId: String,

    ) : BaseViewModel() {

    companion object {
        /**
         * 60 ticks times 1000 gives a 60000 ms countdown with 1000 ms between ticks.
         */
        const val DEFAULT_COUNTDOWN_TICKS = 60L
        const val PROCESS_INTERVAL = 1L
    }

    val pinState = MutableLiveData<Any>()
    val otpState = MutableLiveData<Any>()
    val otpErrorState = MutableLiveData<Any>()
    val navigationState = MutableLiveData<Any>()
    /**
     * Its token feeds OTP verification; while nothing is posted, a null token is sent.
     */
    val requestPhoneOtpResult = MutableLiveData<RequestPhoneOtp>()


    val pinEvent = SingleLiveEvent<Any>()
    val otpEvent = SingleLiveEvent<Any>()
    val navigationEvent = SingleLiveEvent<Any>()
    val errorEvent = SingleLiveEvent<Any>()

    /**
     * At most one timer is held; startCountdown replaces it and onCleared releases it.
     */
    private var countDownTimer: OtpCountDownTimer? = null


    /**
     * Construction alone starts the countdown and the PIN state load.
     */
    init {
        startCountdown()

    }

    /**
     * Verifies the typed OTP against the last requested one; PhoneOtpVerifyCollector handles the
     * result, as OtpVerifyCollector does for the registration screen.
     */
    suspend fun requestOtp(otp: String) =
        verifyOtpUseCase.asFlow(OtpVerifyParams(sessionId, requestPhoneOtpResult.value?.token, otp))
            .collect(PhoneOtpVerifyCollector(this))

    /** Resets the PIN with the OTP-verified token (FetchSessionCollector), in viewModelScope. */
    fun fetchSession(otpVerifiedToken: String) {
        viewModelScope.launch { FetchSessionCollector(this@PinViewModel, otpVerifiedToken).fetchSession() }
    }

    fun startCountdown() {
        // Each call cancels any running timer, then builds and starts a new one.
        countDownTimer?.cancel()
        countDownTimer = OtpCountDownTimer(
            this,
            DEFAULT_COUNTDOWN_TICKS * 1000,
            PROCESS_INTERVAL * 1000
        )
        countDownTimer?.start()

        // Every restart also relaunches the PIN state load, so repeated calls run it again.
        viewModelScope.launch { pinStateLoadLambda(this@PinViewModel) }
    }

    override fun onCleared() {
        // Cancelling before clearing stops ticks from reaching a cleared view model.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

}
