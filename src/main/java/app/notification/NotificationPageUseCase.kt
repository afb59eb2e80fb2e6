/*
 * Fetches one notification page from the repository, handing the provider's IO dispatcher to
 * BaseUseCase.
 */
package app.notification

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class NotificationPageUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val notificationRepository: NotificationRepository,
) : BaseUseCase<Any?, Any?>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: Any?): Any? {
        // Throws ClassCastException unless params is PagingParams, and a null params also fails
        // the cast.
        val pagingParams = params as PagingParams
        return notificationRepository.getNotificationPage(
            pagingParams.pageIndex,
            pagingParams.requestItemCount
        )
    }
}
