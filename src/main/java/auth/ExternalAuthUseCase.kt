/*
 * Exchanges an action for an external auth URL by delegating to AuthRepository. The BaseUseCase is
 * constructed with the provider's io dispatcher.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2

class ExternalAuthUseCase(coroutinesDispatcherProvider: DispatcherProvider,
                          private val authRepository: AuthRepository) :
        BaseUseCase<ExternalAuthParams, String>(coroutinesDispatcherProvider.io) {
    override suspend fun execute(params: ExternalAuthParams): Result2<String> =
            authRepository.exchangeForExternalAuthUrl(params.action)
}
