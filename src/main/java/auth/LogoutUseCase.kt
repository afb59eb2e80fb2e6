/*
 * Use case that performs authRepository.logout, with the IO dispatcher handed to BaseUseCase and
 * Unit for both input and output.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class LogoutUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository
) : BaseUseCase<Unit, Unit>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: Unit) =
        authRepository.logout()
}
