/*
 * Pages doctors with 1-based Int keys, taking each page from the first value emitted by the use
 * case's flow.
 */
package doctor

import timber.log.Timber
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.first

class DoctorPagingSource constructor(private val getScheduleDoctorPageUseCase: DoctorDiscoveryPageUseCase) :
    PagingSource<Int, Any>() {


    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Returns the anchor page's own key, taken from prevKey+1 or else nextKey-1, or null when
        // there is no anchor.
        return state.anchorPosition?.let { anchorPosition ->

            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }


    val pageSize: Int = 10

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The first load has no key and starts at page 1; loadSize goes to the use case, while
        // pageSize only feeds the nextKey arithmetic.
        val position = params.key ?: 1
        val result = getScheduleDoctorPageUseCase.asFlow(PageRequestParams(position, params.loadSize)).first()
        when (result) {
            is Result.Success -> {

                // hasNextPage wins; otherwise total 25 at position 2 leaves 5 > 0, so next is 3,
                // while position 3 leaves -5, so next is null.
                val nextKey: Int? = when {
                    result.data.hasNextPage == true -> position + 1
                    (result.data.paginationMeta.total != 0 &&
                            result.data.paginationMeta.total - (pageSize * position) > 0) ->
                        position + 1
                    else -> null
                }

                val prevKey = if (position == 1) null else position - 1

                Timber.d("total = ${result.data.paginationMeta.total}\nposition = $position\ntargetKey = ${result.data.paginationMeta.total - (pageSize * position)}")

                return LoadResult.Page(
                    data = result.data.doctors,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
            is Result.Error -> {
                return LoadResult.Error(result.exception)
            }
            else -> {}
        }
        // Result variants other than Success and Error end up here as an error page.
        return LoadResult.Error(Exception("Result not found"))
    }
}
