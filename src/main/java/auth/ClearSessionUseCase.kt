/*
 * Runs the repository's bearer-token refresh on the IO dispatcher and hands back its nullable
 * refresh-token response model as the use case result.
 */
package auth

import com.galvara.core.model.auth.RefreshTokenResponseModel
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import javax.inject.Inject

class ClearSessionUseCase @Inject constructor(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository
) : BaseUseCase<Unit, RefreshTokenResponseModel?>(coroutinesDispatcherProvider.ioDispatcher) {
    override suspend fun execute(parameters: Unit) =
        authRepository.refreshBearerToken()
}
