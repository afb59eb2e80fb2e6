/*
 * Use case that passes the validated token and session id to authRepository.forgotPIN and produces
 * ResetPINData, with the IO dispatcher handed to BaseUseCase.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.auth.ResetPINData

class ValidateTokenUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository
) : BaseUseCase<ValidatedSessionParams, ResetPINData>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: ValidatedSessionParams) =
        authRepository.forgotPIN(parameters.validatedToken, parameters.sessionId)
}
