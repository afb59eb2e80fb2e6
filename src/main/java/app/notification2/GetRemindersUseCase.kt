package app.notification2

import usecase.ApiClient
import usecase.UseCase

class GetRemindersUseCase constructor(
        coroutinesDispatcherProvider: ApiClient,
        private val notificationRepository: ReminderManager
) : UseCase(coroutinesDispatcherProvider.dispatcher) {
    override suspend fun doExecute(request: Any): Any? {
        // Throws ClassCastException unless given RemindersParams.
        request as RemindersParams
        return notificationRepository.getReminders(request.page)
    }
}
