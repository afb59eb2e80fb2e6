/*
 * Verifies an entered OTP with the session ID and the latest requested token, which is null until
 * a request result is posted. Each emitted result goes to PhoneOtpResultCollector.
 */
package app.auth2

import auth.OtpVerifyParams

class OtpVerifyCollector(
    val viewModel: OtpViewModel,
    val otpCode: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val otpData = viewModel.requestOtpResult.value
        viewModel.verifyOtpUseCase.asFlow(
            OtpVerifyParams(
                viewModel.sessionId,
                otpData?.token,
                otpCode,
            )
        ).collect(PhoneOtpResultCollector(viewModel))
    }
}
