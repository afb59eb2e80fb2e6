/*
 * Verifies the OTP for the given phone number within the view model's session and passes each
 * result to an OtpSink.
 */
package app.auth.flow

import app.auth.domain.VerifyOtpParam
import kotlinx.coroutines.CoroutineScope

class VerifyOtpCollector(
        private val viewModel: ContactViewModel,
        private val phoneNumber: String
) {

    suspend operator fun CoroutineScope.invoke() {
        viewModel.verifyOtpUseCase
                .execute(VerifyOtpParam(phoneNumber, viewModel.sessionId))
                .collect(OtpSink(viewModel))
    }
}
