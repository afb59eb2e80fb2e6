package app.login.pin

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import auth.DisableAccountUseCase
import auth.FetchLoginMethodUseCase
import auth.LogoutUseCase
import auth.passcode.VerifyPasscodeUseCase
import com.weldalia.elrotra.model.passcode.VerifyPasscodeResponseModel

/**
 * Holds the PIN screen's use cases and outputs; the extension coroutines in this package do the
 * work and post results here.
 */
class LoginPinViewModel(
    val checkPinUseCase: VerifyPasscodeUseCase,
    val createPhoneOtpSessionUseCase: DisableAccountUseCase,
    val getLoginMethodUseCase: FetchLoginMethodUseCase,
    val forgotPINWithOIDCUseCase: LogoutUseCase
) : ViewModel() {
    val isCheckPinLoading = SingleLiveEvent<Boolean>()
    /**
     * Receives the verify-passcode response model after a successful PIN check.
     */
    val isLoading = SingleLiveEvent<VerifyPasscodeResponseModel?>()
    val checkPinErrorMessage = SingleLiveEvent<String>()
    /**
     * Posted only for rate-limit errors, alongside checkPinErrorMessage.
     */
    val rateLimitMessage = SingleLiveEvent<String?>()

    val errorMessage = SingleLiveEvent<String?>()

    val loginMethodResult = SingleLiveEvent<SendOtpResponseModel?>()
    val otpSessionResult = SingleLiveEvent<PostCachePhoneResponseModel?>()

    val forgotPinResult = SingleLiveEvent<Boolean>()

    val pinCodeResult = SingleLiveEvent<PinCodeResponse>()
}
