/*
 * Feeds notification pages to the Paging library. Each load sends the page key and load size
 * through GetNotificationPageUseCase, turns a success into a Page and turns an error into
 * LoadResult.Error. Keys are page numbers that start at 1.
 */
package app.notification2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galvara.core.model.Result
import com.galvara.core.model.notification.NotificationPage

class NotificationPagingSource constructor(
    private val getNotificationPageUseCase: GetNotificationPageUseCase
) : PagingSource<Int, Any>() {

    /**
     * Used for the next-key test. With totalRecord 25, page 2 leaves 25 - 10*2 = 5 > 0, so nextKey
     * is 3; page 3 leaves -5, so nextKey is null.
     */
    private val pageSize: Int = 10

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // A neighbouring page's prevKey + 1 or nextKey - 1 both name the anchor's page. With no
        // anchor, refresh starts over.
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)?.let { return it }
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)?.let { return it }
        }
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key marks the first load, which is page 1, so prevKey stays null.
        val currentPage = params.key ?: 1
        return when (
            val result =
                uc.o.q(
                    getNotificationPageUseCase.execute(
                        NotificationPageRequest(params.key ?: 1, params.loadSize)
                    )
                )
        ) {
            is Result.Success -> {
                LoadResult.Page(
                    data = (result.data as NotificationPage).notifications,
                    prevKey = if (currentPage == 1) null else currentPage.minus(1),
                    nextKey =
                        if ((result.data as NotificationPage).pagingMeta.totalRecord != 0 &&
                            (result.data as NotificationPage).pagingMeta.totalRecord
                                .minus(pageSize.times(currentPage)) > 0
                        ) {
                            currentPage.plus(1)
                        } else null
                )
            }
            is Result.Error -> LoadResult.Error(result.exception)
            else -> LoadResult.Error(Exception("Result not found"))
        }
    }

}
