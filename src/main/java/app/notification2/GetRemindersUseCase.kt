/*
 * Fetches reminders from the notification repository for the location carried in a RemindersParams
 * request.
 */
package app.notification2

import app.core.mapper.DispatcherProvider
import app.core.mapper.BaseUseCase
import app.notification.NotificationRepository

class GetRemindersUseCase constructor(
        coroutinesDispatcherProvider: DispatcherProvider,
        private val notificationRepository: NotificationRepository
) : BaseUseCase<Any, Any?>(coroutinesDispatcherProvider.dispatcher) {
    override suspend fun execute(request: Any): Any? {
        // Any other request type throws ClassCastException; only the page field is forwarded.
        request as RemindersParams
        return notificationRepository.getReminders(request.page)
    }
}
