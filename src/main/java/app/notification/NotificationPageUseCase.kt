package app.notification

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.core.result.Result

class NotificationPageUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val notificationRepository: NotificationRepository,
) : BaseUseCase(coroutinesDispatcherProvider.ioDispatcher) {

    /**
     * params must be PagingParams; null or another type throws. Both fields go to the repository
     * unchanged.
     */
    override suspend fun execute(params: Any?): Result {
        val pagingParams = params as PagingParams
        return notificationRepository.getNotificationPage(
            pagingParams.pageIndex,
            pagingParams.requestItemCount
        )
    }
}
