/*
 * Feeds Android Paging with notification pages keyed by 1-based page number. load asks
 * NotificationPageUseCase for page key with params.loadSize items, takes the first value its flow
 * emits, and turns Success into a Page and every other result into LoadResult.Error.
 */
package app.notification

import com.galvara.core.model.notification.NotificationPage
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.first

class NotificationPagingSource(private val getNotificationPageUseCase: NotificationPageUseCase) :
	PagingSource<Int, Any>() {

	// Number of records expected per page when checking for a next page
	private val pageSize = 10

	override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
		return state.anchorPosition?.let {
			// prevKey + 1 and nextKey − 1 both give the anchor page's own key, and there is no
			// refresh key when there is no anchor.
			state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
		}
	}

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
		val pageIndex = params.key ?: STARTING_PAGE_INDEX
		val currentPageIndex = params.key ?: STARTING_PAGE_INDEX
		val nextPageIndex = params.key?.plus(1) ?: (params.key ?: STARTING_PAGE_INDEX) + 1
		return when (val result = getNotificationPageUseCase.asFlow(PagingParams(currentPageIndex, params.loadSize)).first()) {
			is Result.Success -> {
				val page = result.data as NotificationPage
				// nextKey uses the fixed pageSize, not loadSize. With totalRecord 25, page 2
				// leaves 25 − 20 = 5, so nextKey is 3; page 3 leaves −5, so paging stops. A
				// totalRecord of 0 stops paging at once.
				LoadResult.Page(
						data = page.notifications,
						prevKey = if (pageIndex == STARTING_PAGE_INDEX) null else pageIndex - 1,
						nextKey = if (page.pagingMeta.totalRecord != 0
								&& page.pagingMeta.totalRecord - pageSize * pageIndex > 0) {
							nextPageIndex
						} else null
				)
			}
			is Result.Error -> {
				LoadResult.Error(result.exception)
			}
			else -> LoadResult.Error(Exception("Result not found"))
		}
	}

	companion object {
		const val STARTING_PAGE_INDEX = 1
	}
}
