/*
 * Expects a SessionIdParams and returns the result of authRepository.requestPhoneOtpWithUser for
 * its sessionId, and any other params type throws ClassCastException.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class GetSessionUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository,
) : BaseUseCase<Any, Any>(coroutinesDispatcherProvider.ioDispatcher) {
    override suspend fun execute(params: Any): Any {
        return authRepository.requestPhoneOtpWithUser(
            (params as SessionIdParams).sessionId
        )
    }
}
