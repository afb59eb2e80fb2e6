package activities

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.activity.ui.ActivityListItemMapper
import app.activity.ui.ListItem
import app.query.QueryType
import com.galvara.core.model.Result
import com.galvara.core.model.activities.ActivityListPage

/**
 * Pages of one activity list. The key is the page token the API returns (null for the first page);
 * a page without a next token is the last one.
 */
class MyActivitiesPagingSource(
    private val useCase: FetchActivitiesPageUseCase,
    private val queryType: QueryType
) : PagingSource<Int, ListItem>() {

    override fun getRefreshKey(state: PagingState<Int, ListItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListItem> =
        when (val result = useCase(ActivitiesPageParams(params.key, queryType))) {
            is Result.Success -> {
                val page = result.data as ActivityListPage
                LoadResult.Page(
                    data = page.activities.map { ActivityListItemMapper.toActivityUiModel(it) },
                    prevKey = null,
                    nextKey = page.nextPageToken
                )
            }
            is Result.Error -> LoadResult.Error(result.exception)
            else -> LoadResult.Error(Exception("Result not found"))
        }
}
