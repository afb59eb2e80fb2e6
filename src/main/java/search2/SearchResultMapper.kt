/*
 * Turns a decoded SearchResponse into an ApiResult. A success response becomes Success holding the
 * keyword, the results and an offset pagination meta built from the response's counts. The
 * no-result and invalid-input responses become Failure with the matching SearchException.
 */
package search2

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.page.OffsetPaginationMeta
import com.galvara.core.model.search.SearchResponse
import com.galvara.core.model.search.SearchResultWithPaginationMeta
import com.galvara.core.model.search.exception.SearchException
import result.ApiResult
import result.Failure
import result.Success

class SearchResultMapper(
  jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any, Any?>(jsonSerializer) {
  override fun convertResponse(data: Any): ApiResult {
    // The cast throws ClassCastException for data that is not a SearchResponse; both failure
    // branches keep the keyword, so the error still carries the query.
    return when (val searchResponse = data as SearchResponse) {
      is SearchResponse.SearchSuccess -> searchResponse.run {
        // resultCount is this page's count and totalResultCount the whole count; mixing the two
        // up would break paging.
        Success(
          SearchResultWithPaginationMeta(
            keyword = keyword,
            paginationMeta = OffsetPaginationMeta(
              resultCount = resultCount,
              totalResultCount = totalResultCount,
              pageSize = pageSize,
              offset = offset,
            ),
            results = results,
          )
        )
      }

      is SearchResponse.SearchNoResult -> Failure(SearchException.SearchNoResult(searchResponse.keyword))
      is SearchResponse.SearchFailInvalidInput -> Failure(SearchException.SearchInvalidInput(searchResponse.keyword))
    }
  }
}
