package app.ekyc.session

import com.galvara.core.model.Result
import com.galvara.core.model.ekyc.EKYCPayload
import com.galvara.core.model.ekyc.exception.EKYCException
import ekyc.EKYCSessionFinished

/**
 * The e-KYC check: a completed check finishes the e-KYC screen; a required one asks the user to
 * start the e-KYC session at the returned URL; any other failure is shown as an error.
 */
class EKYCStatusCollector(private val viewModel: EKYCCompletionViewModel) :
    kotlinx.coroutines.flow.FlowCollector<Result<Any>> {

    override suspend fun emit(value: Result<Any>) {
        when (value) {
            is Result.Success -> {
                viewModel.hideLoading()
                viewModel.dispatchAction(EKYCSessionFinished)
            }
            is Result.Error -> {
                viewModel.hideLoading()
                when (val exception = value.exception) {
                    is EKYCException.EKYCRequiredException ->
                        viewModel.dispatchAction(StartEKYCSession(EKYCPayload(exception.sessionId, exception.sessionUrl)))
                    else -> viewModel.showGeneralError(exception.message ?: "")
                }
            }
            else -> Unit
        }
    }
}
