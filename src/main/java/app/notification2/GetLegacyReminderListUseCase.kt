package app.notification2

import usecase.ApiClient
import usecase.UseCase

class GetLegacyReminderListUseCase constructor(
        coroutinesDispatcherProvider: ApiClient,
        private val notificationRepository: ReminderManager
) : UseCase(coroutinesDispatcherProvider.dispatcher) {

    override suspend fun doExecute(request: Any): Any? {
        // This call takes no input. Any request other than Unit throws ClassCastException.
        request as Unit
        return notificationRepository.getLegacyReminderList()
    }

}
