package app.login.pin

import com.galvara.core.model.Result
import com.galvara.core.model.auth.ResetPINWithOIDCData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the e-mailed PIN reset of an OIDC account: the masked address and validity go to
 * forgotPinResult, a failure to forgotPinErrorMessage.
 */
class ForgotPinCollector(private val viewModel: LoginPinViewModel) : FlowCollector<Result<ResetPINWithOIDCData>> {
    override suspend fun emit(value: Result<ResetPINWithOIDCData>) {
        when (value) {
            is Result.Success -> viewModel.forgotPinResult.postValue(value.data)
            is Result.Error -> viewModel.forgotPinErrorMessage.postValue(value.exception.message.orEmpty())
            else -> Unit
        }
    }
}
