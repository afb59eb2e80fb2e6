package app.notification2

import usecase.ApiClient
import usecase.UseCase

/**
 * Fetches one page of notifications from the ReminderManager.
 */
class GetNotificationPageUseCase constructor(
        coroutinesDispatcherProvider: ApiClient,
        private val notificationRepository: ReminderManager
) : UseCase(coroutinesDispatcherProvider.dispatcher) {
    override suspend fun doExecute(request: Any): Any? {
        // Throws ClassCastException unless given a NotificationPageRequest.
        request as NotificationPageRequest
        return notificationRepository.getNotificationPage(
                page = request.page,
                size = request.pageSize
        )
    }
}
