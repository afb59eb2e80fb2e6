/*
 * Returns authRepository.getUserIdentity's Result2 as is, on the provider's IO dispatcher. It
 * takes no input and adds no mapping.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2

class GetAuthTokenUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val authRepository: AuthRepository,
) : BaseUseCase<Unit, Any>(
  coroutinesDispatcherProvider.ioDispatcher,
) {
  override suspend fun execute(params: Unit): Result2<Any> {
    return authRepository.getUserIdentity()
  }
}
