/*
 * Requests an OTP for the input phone number and sends each emitted value to a PhoneOtpEmitter;
 * the call suspends until the flow completes.
 */
package app.auth2

import auth.PhoneParams

class CollectRegisterCoroutine(
    private val viewModel: VerifyPhoneViewModel,
    private val input: String,
) {

    suspend operator fun invoke() {
        val flow = viewModel.verifyPhoneNumberUseCase.asFlow(PhoneParams(phoneNumber = input))
        val collector = PhoneOtpEmitter(viewModel)
        flow.collect(collector)
    }
}
