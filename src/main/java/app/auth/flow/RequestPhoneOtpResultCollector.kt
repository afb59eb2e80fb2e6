/*
 * Turns each phone-OTP request result into view model updates. A progress result clears the error
 * message, and a success result posts the OTP to rawOtpStatus. A failure is routed by its
 * exception type.
 */
package app.auth.flow

import app.base.BaseViewModel
import com.galvara.core.model.Result
import com.galvara.core.model.auth.RequestPhoneOtp
import com.galvara.core.model.auth.exception.RequestPhoneOtpException
import com.galvara.core.model.exception.NetworkException
import kotlinx.coroutines.flow.FlowCollector

class RequestPhoneOtpResultCollector(
    val viewModel: OtpVerificationViewModel
) : FlowCollector<Result<RequestPhoneOtp>> {

    override suspend fun emit(rawOtpResult: Result<RequestPhoneOtp>) {
        if (rawOtpResult.isProgress) {
            viewModel.clearErrorMessage()
        }
        if (rawOtpResult.isSuccess) {
            val otp = (rawOtpResult as Result.Success<RequestPhoneOtp>).data
            viewModel.emitSuccess()
            viewModel.rawOtpStatus.postValue(otp)
        }
        if (rawOtpResult.isFailure) {
            val err = (rawOtpResult as Result.Error).exception
            // emitSuccess is called on failure as well as on success, before the error is routed.
            viewModel.emitSuccess()

            // UnableToSendOtpException goes to verifyEvent and InvalidSessionException goes to
            // navigationEvent. A rate-limit error sends the RATE_LIMIT dialog action, and any
            // other error posts its message to verifyEvent.
            if (err is RequestPhoneOtpException) when (err) {
                RequestPhoneOtpException.UnableToSendOtpException -> viewModel.verifyEvent.postValue(err.message)
                RequestPhoneOtpException.InvalidSessionException -> viewModel.navigationEvent.postValue(err.message)
            }
            else if (err is NetworkException.RateLimitErrorException) viewModel.sendAction(app.auth2.DialogArgs.RATE_LIMIT)
            else viewModel.verifyEvent.postValue(err.message)
        }
    }
}
