/*
 * Checks that params is Unit and returns whatever authRepository.createAuthSession() returns,
 * handing the provider's ioDispatcher to BaseUseCase.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class DisableAccountUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository,
) : BaseUseCase<Any, Any>(coroutinesDispatcherProvider.ioDispatcher) {
    override suspend fun execute(params: Any): Any {
        // The cast is only a type check, so any params other than Unit throws ClassCastException.
        params as Unit
        return authRepository.createAuthSession()
    }
}
