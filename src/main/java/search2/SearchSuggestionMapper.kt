/*
 * Casts the decoded data to SearchSuggestionResponse and returns it whole inside Success, with no
 * failure branch; any other type throws ClassCastException.
 */
package search2

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.search.SearchSuggestionResponse
import result.ApiResult
import result.Success

class SearchSuggestionMapper(
  jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any, Any?>(jsonSerializer) {
  override fun convertResponse(data: Any): ApiResult {
    return Success(data as SearchSuggestionResponse)
  }
}
