package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import javax.inject.Inject
import result.Result2

class ConfirmPinUseCase @Inject constructor(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository
) : BaseUseCase<ValidatedTokenParams, Unit>(coroutinesDispatcherProvider.ioDispatcher) {
    /**
     * No local checks here; the token, PIN and session id go straight to verifyPIN.
     */
    override suspend fun execute(parameters: ValidatedTokenParams): Result2<Unit> =
        authRepository.verifyPIN(
            validatedToken = parameters.validatedToken,
            pin = parameters.pin,
            sessionId = parameters.sessionId
        )
}
