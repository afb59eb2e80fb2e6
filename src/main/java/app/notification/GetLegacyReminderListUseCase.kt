/*
 * Exposes the repository's legacy reminder list as a use case with no input, handing the
 * provider's io dispatcher to BaseUseCase, and leaves the result untyped as Result2<Any?>.
 */
package app.notification

import result.Result2
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import javax.inject.Inject

class GetLegacyReminderListUseCase @Inject constructor(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val notificationRepository: NotificationRepository,
) : BaseUseCase<Unit, Any?>(coroutinesDispatcherProvider.io) {

    override suspend fun execute(params: Unit): Result2<Any?> {
        return notificationRepository.getLegacyReminderList()
    }
}
