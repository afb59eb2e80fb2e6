package activities

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import androidx.paging.PagingSource
import app.activity.ui.ListItem
import app.query.QueryType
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

    /** The activity lists of the My activities tab, each with the query type it asks the API for. */
    enum class Params(val queryType: QueryType) {
        All(QueryType.ALL),
        Appointments(QueryType.CONSULTATION),
        Orders(QueryType.ORDER)
    }

    /** A new paging source over this use case for one list (the pager asks again on every refresh). */
    operator fun invoke(params: Params): PagingSource<Int, ListItem> =
        MyActivitiesPagingSource(this, params.queryType)
}
