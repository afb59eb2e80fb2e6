package app.notification

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.core.result.ResultResponse
import com.galvara.core.model.notification.ReminderUI
import javax.inject.Inject

/**
 * Runs on the io dispatcher supplied by DispatcherProvider.
 */
class GetRemindersUseCase @Inject constructor(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val notificationRepository: NotificationRepository,
) : BaseUseCase<Params, ResultResponse<List<ReminderUI>>>(coroutinesDispatcherProvider.io) {

    /**
     * Any error mapping happens in the repository's response handler, not here.
     */
    override suspend fun execute(params: Params): ResultResponse<List<ReminderUI>> {
        return notificationRepository.getReminders(params.page)
    }
}
