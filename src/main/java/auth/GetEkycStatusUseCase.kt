/*
 * Checks that params is Unit, then returns whatever authRepository.disableAccount() returns,
 * handing the provider's ioDispatcher to BaseUseCase.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class GetEkycStatusUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository,
) : BaseUseCase<Any, Any>(coroutinesDispatcherProvider.ioDispatcher) {
    override suspend fun execute(params: Any): Any {
        params as Unit
        return authRepository.disableAccount()
    }
}
