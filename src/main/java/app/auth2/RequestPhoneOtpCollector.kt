/*
 * Turns each Result from a phone OTP request flow into OtpViewModel updates. Progress clears the
 * error message. Success hides loading and posts the RequestPhoneOtp to requestOtpResult. Failure
 * hides loading and routes the error by its type.
 */
package app.auth2

import com.galvara.core.model.Result
import com.galvara.core.model.auth.RequestPhoneOtp
import com.galvara.core.model.auth.exception.RequestPhoneOtpException
import com.galvara.core.model.exception.NetworkException
import kotlinx.coroutines.flow.FlowCollector

internal class RequestPhoneOtpCollector(private val viewModel: OtpViewModel) : FlowCollector<Result<RequestPhoneOtp>> {
    public suspend override fun emit(state: Result<RequestPhoneOtp>) {
        if (state.isProgress) {
            this.viewModel.clearErrorMessage()
        }

        if (state.isSuccess) {
            val otpResult = (state as Result.Success).data
            this.viewModel.hideLoading()
            this.viewModel.requestOtpResult.postValue(otpResult)
        }

        if (state.isFailure) {
            val error = (state as Result.Error).exception
            this.viewModel.hideLoading()
            if (error is RequestPhoneOtpException) {
                // An invalid session posts its message to onResent, not onError. Any other
                // RequestPhoneOtpException subtype throws NoWhenBranchMatchedException out of
                // emit, which propagates from the collect call.
                if (error == RequestPhoneOtpException.InvalidSessionException) {
                    this.viewModel.onResent.postValue(error.message)
                } else if (error == RequestPhoneOtpException.UnableToSendOtpException) {
                    this.viewModel.onError.postValue(error.message)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            } else if (error is NetworkException.RateLimitErrorException) {
                // A rate limit error posts no message; RateLimitRetry.instance goes through
                // dispatchAction instead.
                this.viewModel.dispatchAction(RateLimitRetry.instance)
            } else {
                this.viewModel.onError.postValue(error.message)
            }
        }

    }
}
