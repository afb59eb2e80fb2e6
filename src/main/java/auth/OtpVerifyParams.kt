/*
 * Carries the session, an optional OTP token and the entered code into VerifyOtpUseCase.
 */
package auth

data class OtpVerifyParams(
  val sessionId: String,
  val otpToken: String?,
  val otpCode: String,
) {
  override fun toString(): String =
    "Params(sessionId=$sessionId, otpToken=$otpToken, otpCode=$otpCode)"
}
