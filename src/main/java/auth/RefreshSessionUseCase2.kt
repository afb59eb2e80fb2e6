/*
 * Runs authRepository.ekycVerify on the provider's IO dispatcher and returns its Result2
 * unchanged. It takes no parameters.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2

class RefreshSessionUseCase2(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val authRepository: AuthRepository,
) : BaseUseCase<Unit, Any>(
  coroutinesDispatcherProvider.ioDispatcher,
) {
  override suspend fun execute(params: Unit): Result2<Any> {
    return authRepository.ekycVerify()
  }
}
