package app.auth2

import app.coroutines2.BaseViewModel
import app.livedata.SingleLiveEvent
import auth.LoginWithFacebookUseCase
import auth.RequestOtpUseCase
import com.galvara.core.configuration.ConfigurationManager

class VerifyPhoneViewModel(
    val verifyPhoneNumberUseCase: RequestOtpUseCase,
    val loginWithFacebookUseCase: LoginWithFacebookUseCase,
    val configurationManager: ConfigurationManager,
    val callbackManager: I0.r_2,
    val loginManager: app.ui.result.D_2,
) : BaseViewModel() {
    /**
     * events carries Any?, so observers must check the type of each value themselves.
     */
    val events: SingleLiveEvent<Any?> = SingleLiveEvent()
}
