/*
 * Passes the SetUpTokenRequest inside Params to NotificationRepository.setUpToken and returns that
 * call's Result<SetUpTokenResponse> unchanged, handing the provider's io dispatcher to
 * BaseUseCase.
 */
package app.notification.setup

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result
import app.notification.NotificationRepository
import com.galvara.core.model.firebase.SetUpTokenResponse
import com.galvara.core.model.firebase.exception.SetUpTokenException

class SetUpTokenUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val repository: NotificationRepository
) : BaseUseCase<Params, Result<SetUpTokenResponse>>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: Params) = repository.setUpToken(parameters.request)
}
