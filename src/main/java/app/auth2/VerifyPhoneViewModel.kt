/*
 * The view model for phone verification and Facebook login. It exposes the OTP and Facebook use
 * cases, configuration and the Facebook managers that its coroutines and screen use.
 */
package app.auth2

import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import auth.LoginWithFacebookUseCase
import auth.RequestOtpUseCase
import com.galvara.core.configuration.ConfigurationManager

class VerifyPhoneViewModel(
    val verifyPhoneNumberUseCase: RequestOtpUseCase,
    val loginWithFacebookUseCase: LoginWithFacebookUseCase,
    val configurationManager: ConfigurationManager,
    val callbackManager: com.facebook.CallbackManager,
    val loginManager: com.facebook.login.LoginManager,
) : BaseViewModel() {
    /**
     * Typed Any?, so any kind of one-shot event, or null, can be posted.
     */
    val events: SingleLiveEvent<Any?> = SingleLiveEvent()
}
