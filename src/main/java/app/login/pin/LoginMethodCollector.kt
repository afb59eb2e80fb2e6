package app.login.pin

import com.galvara.core.model.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the new phone-OTP session: its id goes to otpSessionResult (the PIN reset screen
 * continues with it), a failure to errorMessage.
 */
class LoginMethodCollector(private val viewModel: LoginPinViewModel) : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        when (value) {
            is Result.Success -> viewModel.otpSessionResult.postValue(value.data as String)
            is Result.Error -> viewModel.errorMessage.postValue(value.exception.message.orEmpty())
            else -> Unit
        }
    }
}
