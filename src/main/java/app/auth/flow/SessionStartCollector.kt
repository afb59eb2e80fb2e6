/*
 * Requests an OTP for the view model's session id and passes each emitted result to a
 * SessionStateSink.
 */
package app.auth.flow

import app.auth.domain.RequestOtpParam
import kotlinx.coroutines.CoroutineScope

class SessionStartCollector(
        private val viewModel: ContactViewModel
) {

    suspend operator fun CoroutineScope.invoke() {
        viewModel.requestOtpUseCase
                .execute(RequestOtpParam(viewModel.sessionId))
                .collect(SessionStateSink(viewModel))
    }
}
