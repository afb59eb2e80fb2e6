/*
 * Starts a forgot-PIN request that pairs the new session id with the view model's current one, and
 * passes each emitted result to ResetPinResultCollector; fetchSession suspends until the flow
 * completes.
 */
package app.auth2

import auth.ValidatedSessionParams

class FetchSessionCollector (private val viewModel: PinViewModel, private val newSessionId: String) {
		public suspend fun fetchSession() {
        val params = ValidatedSessionParams(newSessionId, viewModel.sessionId)
        viewModel.forgotPINUseCase.asFlow(params).collect(ResetPinResultCollector(viewModel))
    }
}
