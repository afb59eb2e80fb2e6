/*
 * Loads one notification page from a ReminderManager by unpacking a NotificationPageRequest into
 * the page number and page size that call needs.
 */
package app.notification2

import app.core.mapper.DispatcherProvider
import app.core.mapper.BaseUseCase

class GetNotificationPageUseCase constructor(
        coroutinesDispatcherProvider: DispatcherProvider,
        private val notificationRepository: ReminderManager
) : BaseUseCase<Any, Any?>(coroutinesDispatcherProvider.dispatcher) {
    override suspend fun execute(request: Any): Any? {
        // A request of any other type throws ClassCastException here.
        request as NotificationPageRequest
        return notificationRepository.getNotificationPage(
                page = request.page,
                size = request.pageSize
        )
    }
}
