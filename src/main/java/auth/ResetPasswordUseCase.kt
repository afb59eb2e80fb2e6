/*
 * Sets a new PIN through authRepository.verifyNewPIN on the IO dispatcher and returns its Result2
 * unchanged.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2

class ResetPasswordUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val authRepository: AuthRepository,
) : BaseUseCase<PinResetParams, Unit>(
  coroutinesDispatcherProvider.ioDispatcher,
) {
  override suspend fun execute(params: PinResetParams): Result2<Unit> {
    // The arguments go token first, then PIN, then session, which is not the declaration order of
    // PinResetParams.
    return authRepository.verifyNewPIN(
      params.forgotPasswordToken,
      params.pin,
      params.sessionId,
    )
  }
}
