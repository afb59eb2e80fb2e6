/*
 * Casts the decoded data to PopularSearchListResponse and wraps only its keywords in Success; data
 * of any other type throws ClassCastException.
 */
package search2

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.search.PopularSearchListResponse
import result.ApiResult
import result.Success

class PopularSearchMapper(
  jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any, Any?>(jsonSerializer) {
  override fun convertResponse(data: Any): ApiResult {
    return Success(
      (data as PopularSearchListResponse).keywords
    )
  }
}
