package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class ValidateTokenUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository
) : BaseUseCase<ValidatedSessionParams, VoucherSessionValidationResponse>(coroutinesDispatcherProvider.ioDispatcher) {

    /**
     * The IO dispatcher is handed to BaseUseCase. The token and session id are passed on
     * unchanged.
     */
    override suspend fun execute(parameters: ValidatedSessionParams) =
        authRepository.validateToken(parameters.validatedToken, parameters.sessionId)
}
