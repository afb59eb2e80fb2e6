/*
 * Fetches the legacy reminder list from the notification repository, passing the provider's
 * dispatcher to the base use case.
 */
package app.notification2

import app.core.mapper.DispatcherProvider
import app.core.mapper.BaseUseCase
import app.notification.NotificationRepository

class GetLegacyReminderListUseCase constructor(
        coroutinesDispatcherProvider: DispatcherProvider,
        private val notificationRepository: NotificationRepository
) : BaseUseCase<Any, Any?>(coroutinesDispatcherProvider.dispatcher) {

    override suspend fun execute(request: Any): Any? {
        // Any request other than Unit throws ClassCastException here, before the repository is
        // called.
        request as Unit
        return notificationRepository.getLegacyReminderList()
    }

}
