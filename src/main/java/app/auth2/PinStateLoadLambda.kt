/*
 * Requests a phone OTP for the view model's sessionId and collects the results.
 */
package app.auth2

import auth.SessionIdParams

internal suspend fun pinStateLoadLambda(viewModel: PinViewModel) {
  viewModel.requestPhoneOtpWithUserUseCase.asFlow(SessionIdParams(viewModel.sessionId))
      .collect(RequestOtpResultCollector(viewModel))
}
