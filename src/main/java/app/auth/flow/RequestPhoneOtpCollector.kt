/*
 * Requests an OTP for the given phone number within the view model's session and passes each
 * result to LoadImageAction.
 */
package app.auth.flow

import app.auth.domain.RequestPhoneOtpParam
import kotlinx.coroutines.CoroutineScope

class RequestPhoneOtpCollector(
        private val viewModel: ContactViewModel,
        private val phoneNumber: String
) {

    /**
     * An extension on CoroutineScope, so it needs a scope as its receiver.
     */
    suspend operator fun CoroutineScope.invoke() {
        // The token is null while requestPhoneOtpResult holds no value.
        viewModel.requestPhoneOtpUseCase
                .execute(
                        RequestPhoneOtpParam(
                                sessionId = viewModel.sessionId,
                                token = viewModel.requestPhoneOtpResult.value?.token,
                                number = phoneNumber
                        )
                )
                .collect(LoadImageAction(viewModel))
    }
}
