package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.Result

class ExternalAuthUseCase(coroutinesDispatcherProvider: DispatcherProvider,
                          private val authRepository: AuthRepository) :
        BaseUseCase<ExternalAuthParams, String, Nothing>(coroutinesDispatcherProvider.io) {
    /**
     * Runs on the io dispatcher and returns the repository's auth URL result unchanged.
     */
    override suspend fun execute(params: ExternalAuthParams): Result<String> =
            authRepository.exchangeForExternalAuthUrl(params.action)
}
