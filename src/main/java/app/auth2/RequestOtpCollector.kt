/*
 * Verifies an OTP when invoked with a scope, using the view model's session id and last OTP token,
 * which is null if none is posted, and passes results to PhoneOtpVerifyCollector.
 */
package app.auth2

import auth.OtpVerifyParams
import kotlinx.coroutines.CoroutineScope

class RequestOtpCollector(
    private val viewModel: PinViewModel,
    private val otp: String,

    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val validatedToken = viewModel.requestPhoneOtpResult.value?.token
        val otpVerifyParams = OtpVerifyParams(viewModel.sessionId, validatedToken, otp)

        viewModel.verifyOtpUseCase.asFlow(otpVerifyParams)
            .collect(PhoneOtpVerifyCollector(viewModel))

    }
}
