/*
 * Takes SetUpTokenParams, unwraps the request and hands it with the call context to the reminder
 * manager's setUpToken, returning that Flow of results as is; the provider's dispatcher goes to
 * the UseCase base.
 */
package notification.token

import app.notification2.ReminderManager
import kotlinx.coroutines.flow.Flow
import result.Result2
import app.core.mapper.DispatcherProvider
import usecase.CallContext
import usecase.UseCase

class SetUpTokenUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val notificationRepository: ReminderManager,
) :
    UseCase<SetUpTokenParams, Flow<Result2<String>>>(coroutinesDispatcherProvider.dispatcher) {
    override fun execute(
        context: SetUpTokenParams,
        callContext: CallContext,
    ): Flow<Result2<String>> {
        val request = context.request
        return notificationRepository.setUpToken(request, callContext)
    }
}
