/*
 * Holds the use cases and the event fields for PIN login, while the extension functions in this
 * package run the use cases and write results back into these fields. checkPinCoroutine fills the
 * PIN-check group of fields. The three collect functions pass this instance to collectors that
 * receive the remaining flows, so those collectors rely on the fields being public.
 */
package app.login.pin

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import auth.DisableAccountUseCase
import auth.FetchLoginMethodUseCase
import auth.ForgotPinWithOidcUseCase
import auth.LoginMethod
import com.galvara.core.model.auth.ResetPINWithOIDCData
import auth.passcode.VerifyPasscodeUseCase
import com.weldalia.elrotra.model.passcode.VerifyPasscodeResponseModel

/**
 * The use cases are public vals so that top-level extension functions such as checkPinCoroutine
 * can reach them.
 */
class LoginPinViewModel(
    val checkPinUseCase: VerifyPasscodeUseCase,
    val createPhoneOtpSessionUseCase: DisableAccountUseCase,
    val getLoginMethodUseCase: FetchLoginMethodUseCase,
    val forgotPINWithOIDCUseCase: ForgotPinWithOidcUseCase
) : ViewModel() {
    val isCheckPinLoading = SingleLiveEvent<Boolean>()
    val verifyPasscodeResult = SingleLiveEvent<VerifyPasscodeResponseModel?>()
    val checkPinErrorMessage = SingleLiveEvent<String>()
    val rateLimitMessage = SingleLiveEvent<String?>()

    val errorMessage = SingleLiveEvent<String?>()

    val loginMethodResult = SingleLiveEvent<LoginMethod?>()
    val loginMethodErrorMessage = SingleLiveEvent<String>()

    /**
     * The phone-OTP session id that resetting the PIN by phone continues with.
     */
    val otpSessionResult = SingleLiveEvent<String?>()

    val forgotPinResult = SingleLiveEvent<ResetPINWithOIDCData>()
    val forgotPinErrorMessage = SingleLiveEvent<String>()
}
