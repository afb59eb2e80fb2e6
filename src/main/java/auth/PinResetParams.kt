/*
 * Carries the new PIN, forgot-password token and session id into ResetPasswordUseCase.
 */
package auth

data class PinResetParams(
  val pin: String,
  val forgotPasswordToken: String,
  val sessionId: String,
) {
  override fun toString(): String =
    "Params(pin=$pin, forgotPasswordToken=$forgotPasswordToken, sessionId=$sessionId)"
}
