/*
 * Verifies the reset OTP using the view model's token and code, and passes each emitted result to
 * a collector bound to the same view model. The call suspends until the flow finishes.
 */
package app.auth.flow

import domain.VerifyOtpParam

object StateCollector {
  suspend fun collect(target: ResetPasswordViewModel) {
      val param = VerifyOtpParam(target.resetToken, target.otp)
      target.verifyOtpUseCase.execute(param).collect(ResetPinResultCollector(target))
  }
}
