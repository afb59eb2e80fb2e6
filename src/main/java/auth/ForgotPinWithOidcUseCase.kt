package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.auth.ResetPINWithOIDCData
import result.Result2

/**
 * Asks the identity service to mail a PIN-reset link to the account of a user who signs in with
 * OIDC; the result carries the masked address and how long the link is valid.
 */
class ForgotPinWithOidcUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository,
) : BaseUseCase<Unit, ResetPINWithOIDCData>(coroutinesDispatcherProvider.ioDispatcher) {
    override suspend fun execute(parameters: Unit): Result2<ResetPINWithOIDCData> =
        authRepository.forgotPINWithOIDC()
}
