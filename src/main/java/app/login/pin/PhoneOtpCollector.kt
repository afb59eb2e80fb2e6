package app.login.pin

import auth.LoginMethod
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the stored login method on "forgot passcode": a phone-number account continues with a
 * phone-OTP session, an OIDC account with the e-mailed reset link; a failure goes to
 * loginMethodErrorMessage.
 */
class PhoneOtpCollector(private val viewModel: LoginPinViewModel) : FlowCollector<Result<LoginMethod>> {
    override suspend fun emit(value: Result<LoginMethod>) {
        when (value) {
            is Result.Success -> {
                viewModel.loginMethodResult.postValue(value.data)
                when (value.data) {
                    LoginMethod.PHONE_NUMBER -> viewModel.collectLoginMethodCoroutine()
                    LoginMethod.OIDC -> viewModel.collectForgotPinCoroutine()
                }
            }
            is Result.Error -> viewModel.loginMethodErrorMessage.postValue(value.exception.message.orEmpty())
            else -> Unit
        }
    }
}
