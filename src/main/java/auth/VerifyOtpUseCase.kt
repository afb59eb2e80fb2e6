/*
 * Validates a phone OTP on the IO dispatcher. A null otpToken fails at once with
 * InvalidOtpException and the repository is never called. Otherwise the session, token and code go
 * to validatePhoneOtp.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Failure
import result.Result2
import com.galvara.core.model.auth.exception.ValidatePhoneOtpException

class VerifyOtpUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val authRepository: AuthRepository,
) : BaseUseCase<OtpVerifyParams, Any>(
  coroutinesDispatcherProvider.ioDispatcher,
) {
  override suspend fun execute(params: OtpVerifyParams): Result2<Any> {
    val validatedToken = params.otpToken ?: return Failure(ValidatePhoneOtpException.InvalidOtpException)

    // Passes the repository's Result2 through unchanged.
    return authRepository.validatePhoneOtp(
      params.sessionId,
      validatedToken,
      params.otpCode,
    )
  }
}
