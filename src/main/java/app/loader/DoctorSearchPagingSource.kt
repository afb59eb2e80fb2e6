/*
 * Pages doctor search results by item offset, in steps of 20, for the Paging library. Each load
 * runs the search use case with the keyword, the offset and the selected filters, converted to
 * filter params. It takes the first emitted result and maps each product to a UI model. A success
 * reports the keyword and total result count through onResultCount. Errors go to onError, except
 * an empty result past the first page.
 */
package app.loader

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galvara.core.model.Result
import com.galvara.core.model.search.exception.SearchException
import com.galvara.search.model.SearchDoctorUI
import com.galvara.search.model.SelectedFilter
import kotlinx.coroutines.flow.first
import search.SearchFilterParam
import search.SearchParams
import search.SearchProductsUseCase

class DoctorSearchPagingSource(
    private val searchDoctorPageUseCase: SearchProductsUseCase,
    private val keyword: String,
    private val selectedFilters: List<SelectedFilter>,
    private val onResultCount: ((String, Int) -> Unit),
    private val onError: ((Exception) -> Unit)
) : PagingSource<Int, SearchDoctorUI>() {

    private val pageSize = 20

    /**
     * Recovers the offset of the page nearest the anchor. A page at offset 40 has prevKey 20,
     * giving 20 + 20 = 40. At the first page there is no prevKey, so nextKey 20 gives 20 - 20 = 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchDoctorUI>): Int? =
        state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(pageSize)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(pageSize)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchDoctorUI> {
        // The key is the item offset, and a null key on the first load starts at 0.
        val offset = params.key ?: 0

        // first() collects only the first emission of the flow, so one load makes one search
        // result.
        return searchDoctorPageUseCase.asFlow(
            SearchParams(
                keyword = keyword,
                offset = offset,
                requestPageSize = pageSize,
                selectedFilter = selectedFilters.mapTo(ArrayList()) { selectedFilter ->
                    SearchFilterParam(
                        selectedFilter.filterGroupRef,
                        selectedFilter.operator,
                        selectedFilter.value
                    )
                }
            )
        ).first().let {
            when (it) {
                is Result.Success -> {
                    onResultCount.invoke(it.data.keyword, it.data.paginationMeta.totalResultCount)

                    // prevKey steps back by 20 and is null at offset 0. nextKey is null when there
                    // are no results or when offset + 20 reaches the total. For example, a total
                    // of 45 gives next key 40 from offset 20, but none from offset 40.
                    LoadResult.Page(
                        data = it.data.results.map { searchProduct ->
                            SearchDoctorUI(
                                id = searchProduct.doctorId,
                                uuid = searchProduct.legacyAccountUsid,
                                name = searchProduct.name,
                                profileImage = searchProduct.profileImage,
                                rating = searchProduct.rating.toFloat(),
                                availableLanguages = searchProduct.availableLanguage,
                                specialties = searchProduct.specialties.map { specialty -> specialty.name },
                                workPlace = searchProduct.workPlace,
                                numberOfCases = searchProduct.numberOfCases,
                                consultationFee = searchProduct.consultationFee.toFloat(),
                                consultationDuration = searchProduct.consultationDuration,
                                privilegeLogo = searchProduct.privileges.map { privilege -> privilege.imageUrl },
                                specialtyDescription = searchProduct.specialtyDescription
                            )
                        },
                        prevKey = if (offset == 0) null else offset - pageSize,
                        nextKey = if (it.data.paginationMeta.totalResultCount == 0
                        ) null else if ((offset + pageSize) < it.data.paginationMeta.totalResultCount) offset + pageSize else null
                    )
                }
                is Result.Error -> {
                    // A no-result error past the first page fails the load without calling
                    // onError, while every other error is also passed to onError.
                    if (it.exception is SearchException.SearchNoResult && offset > 0) {
                        LoadResult.Error(it.exception)
                    } else {
                        onError.invoke(it.exception)
                        LoadResult.Error(it.exception)
                    }
                }
                else -> {
                    // Any other Result variant becomes a generic load error.
                    LoadResult.Error(Exception("Result not found"))
                }
            }

        }
    }
}
