/*
 * Fetches a String from NotificationRepository.getFirebaseData without taking any input, and hands
 * the provider's io dispatcher to BaseUseCase.
 */
package app.notification.setup

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.notification.NotificationRepository

class GetNotificationUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val repository: NotificationRepository
) : BaseUseCase<Unit, String>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: Unit) = repository.getFirebaseData()
}
