package activities

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import continuation.steps.MyActivitiesRepository

class FetchActivitiesPageUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val myActivitiesRepository: MyActivitiesRepository
) : BaseUseCase<ActivitiesPageParams, Any?>(coroutinesDispatcherProvider.ioDispatcher) {

    /**
     * Passes the token and query type straight through, so a null token reaches the repository
     * unchanged and the result is not mapped.
     */
    override suspend fun execute(parameters: ActivitiesPageParams) =
        myActivitiesRepository.getActivitiesPageForQuery(parameters.pageToken, parameters.activityType)
}
