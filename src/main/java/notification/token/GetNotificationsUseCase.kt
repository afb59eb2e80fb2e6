/*
 * Passes the provider's dispatcher to the UseCase base; execute ignores its Unit input and returns
 * the reminder manager's getNotifications result for the call context, typed only as Any?.
 */
package notification.token

import app.notification2.ReminderManager
import app.core.mapper.DispatcherProvider
import usecase.CallContext
import usecase.UseCase

class GetNotificationsUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val notificationRepository: ReminderManager,
) :
    UseCase<Unit, Any?>(coroutinesDispatcherProvider.dispatcher) {

    override fun execute(context: Unit, callContext: CallContext): Any? {
        return notificationRepository.getNotifications(callContext)
    }
}
