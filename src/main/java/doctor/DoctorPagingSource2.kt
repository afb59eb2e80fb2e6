package doctor

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.first

class DoctorPagingSource2(
    private val getInstantDoctorPageUseCase: DoctorsPageUseCase
) : PagingSource<Int, Any>() {

    /**
     * Read only when hasNextPage is not true, to judge from the total count whether more pages
     * remain. It does not follow params.loadSize.
     */
    val pageSize: Int = 10

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey; you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page,
        //    so return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // Start refresh at page 1 if undefined.
        val pageNumber: Int = params.key ?: 1
        // Page numbers start at 1; this is the same key as pageNumber, sent with the requested
        // load size.
        val pageParams: PageParams =
            PageParams(params.key ?: 1, params.loadSize)

        // Only the first value the flow emits is used for this page.
        getInstantDoctorPageUseCase.asFlow(pageParams)
            .first().let { result ->
                return@load when (result) {
                    is Result.Success -> {
                        val data = result.data
                        LoadResult.Page(
                            data = data.doctors ?: emptyList(),
                            prevKey = if (pageNumber == 1) {
                                null
                            } else {
                                pageNumber - 1
                            },
                            nextKey = if (data.hasNextPage == true) {
                                pageNumber + 1
                            } else if (data.paginationMeta.total == 0 || data.paginationMeta.total - pageSize * pageNumber <= 0) {
                                null
                            } else {
                                pageNumber + 1
                            },
                        )

                    }
                    is Result.Error -> {
                        LoadResult.Error(result.exception)
                    }
                    else -> {
                        // Any result that is neither success nor error is reported as a load
                        // error.
                        LoadResult.Error(Exception("Result not found"))
                    }
                }
            }
    }
}
