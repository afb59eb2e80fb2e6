package app.notification

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import javax.inject.Inject

/**
 * Needs no input and runs on the io dispatcher. It returns the legacy result directly, not wrapped
 * in a ResultResponse.
 */
class GetLegacyReminderListUseCase @Inject constructor(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val notificationRepository: NotificationRepository,
) : BaseUseCase<Unit, EhealthLegacyNotificationResult.EhealthLegacyNotification>(coroutinesDispatcherProvider.io) {

    override suspend fun execute(params: Unit): EhealthLegacyNotificationResult.EhealthLegacyNotification {
        return notificationRepository.getLegacyReminderList()
    }
}
