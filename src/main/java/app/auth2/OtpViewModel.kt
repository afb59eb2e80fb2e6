/*
 * Holds the phone OTP screen's state and drives both sending and verifying codes. Construction
 * starts the resend cycle at once. startResendTimer puts resend into cool-down, counts down 60
 * seconds and requests a new OTP, whose results RequestPhoneOtpCollector handles. verifyOtp
 * suspends while OtpVerifyCollector runs the verify use case with this model's session ID and
 * token.
 */
package app.auth2

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import auth.SendPhoneOtpParams
import auth.SendPhoneOtpUseCase
import auth.VerifyOtpUseCase
import app.coroutines2.BaseViewModel
import com.galvara.core.model.auth.RequestPhoneOtp
import com.galvara.core.view.SixDigitsOTPView
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class OtpViewModel(
    val verifyOtpUseCase: VerifyOtpUseCase,
    val requestNewOtpUseCase: SendPhoneOtpUseCase,
    val sessionId: String,
    val phoneNumber: String,

    ) : BaseViewModel() {

    val otpState: MutableLiveData<SixDigitsOTPView.OtpState> = MutableLiveData()

    val resendState: MutableLiveData<SixDigitsOTPView.ResendState> = MutableLiveData()

    val verifyState: MutableLiveData<Any?> = MutableLiveData()

    val requestOtpResult: MutableLiveData<RequestPhoneOtp> = MutableLiveData()

    /**
     * token follows requestOtpResult and has no value until a result is posted.
     */
    val token: LiveData<String?> = requestOtpResult.map {
        it.token
    }
    val onVerified = SingleLiveEvent<Any>()

    val onError = SingleLiveEvent<Any>()
    val onResent = SingleLiveEvent<Any>()

    val onFinished = SingleLiveEvent<Any>()

    private var resendTimer: CountDownTimer? = null

    init {

        startResendTimer()
    }

    /**
     * Suspends the caller until the verify flow completes.
     */
    suspend fun verifyOtp(otp: String) = OtpVerifyCollector(this, otp)()

    fun startResendTimer() {
        resendState.postValue(SixDigitsOTPView.ResendState.COOL_DOWN)
        // Runs 60 seconds in total with a tick every second. A running timer is cancelled first.
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(1 * 60 * 1000L, 1 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // onFinished receives the remaining whole seconds as a Long: for example, 59_400
                // ms left posts 59.
                onFinished.postValue(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // do nothing
            }
        }.start()
        // Each call, including the one from init, also sends a new OTP request in viewModelScope.
        viewModelScope.launch {
            requestNewOtpUseCase.asFlow(
                SendPhoneOtpParams(
                    sessionId,
                    phoneNumber
                )
            ).collect(RequestPhoneOtpCollector(this@OtpViewModel))
        }
    }

    /**
     * Cancelling the timer here stops ticks from posting after the model is cleared.
     */
    override fun onCleared() {
        resendTimer?.cancel()
        resendTimer = null
        super.onCleared()
    }
}
