/*
 * Turns SearchParams into a repository doctor search on the IO dispatcher. The keyword and mapped
 * filters form a SearchRequest, and the page size and offset are passed alongside it.
 */
package search

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.search3.DoctorSearchRepository
import com.galvara.core.model.search.FilterRequest
import com.galvara.core.model.search.SearchRequest
import com.galvara.core.model.search.SearchResultWithPaginationMeta
import result.Result2

class SearchProductsUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val searchRepository: DoctorSearchRepository,
) : BaseUseCase<SearchParams, SearchResultWithPaginationMeta>(coroutinesDispatcherProvider.ioDispatcher) {
  override suspend fun execute(params: SearchParams): Result2<*> {
    val requestSize = params.requestPageSize
    val offset = params.offset
    // Each selected filter becomes one FilterRequest in the same order, so an empty selection
    // sends an empty filter list.
    val filters = params.selectedFilter.map { FilterRequest(it.filterGroupRef, it.operator, it.value) }
    val request = SearchRequest(params.keyword, filters)
    return searchRepository.searchDoctors(requestSize, offset, request)
  }

}
