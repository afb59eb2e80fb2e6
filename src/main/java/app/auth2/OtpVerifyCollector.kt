package app.auth2

import auth.OtpVerifyParams

class OtpVerifyCollector(
    val vm: OtpViewModel,
    val otpCode: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // If no OTP request result has been posted yet, the token is sent as null.
        val otpData = vm.requestOtpResult.value
        vm.verifyOtpUseCase.asFlow(
            OtpVerifyParams(
                vm.sessionId,
                otpData?.token,
                otpCode,
            )
        ).collect(PhoneOtpResultCollector(vm))
    }
}
