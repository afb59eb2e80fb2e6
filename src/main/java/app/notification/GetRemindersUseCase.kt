/*
 * Loads reminders for the RemindersLocation held in Params.page by delegating to
 * NotificationRepository.getReminders, handing the provider's io dispatcher to BaseUseCase and
 * returning the repository's Result2 unchanged.
 */
package app.notification

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2
import com.galvara.core.model.notification.ReminderUI
import javax.inject.Inject

class GetRemindersUseCase @Inject constructor(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val notificationRepository: NotificationRepository,
) : BaseUseCase<Params, Result2<List<ReminderUI>>>(coroutinesDispatcherProvider.io) {

    override suspend fun execute(params: Params): Result2<List<ReminderUI>> {
        return notificationRepository.getReminders(params.page)
    }
}
