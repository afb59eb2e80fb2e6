package app.activities.mapping

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import app.core.result.Failure
import app.core.result.Result2
import app.core.result.Success
import com.galvara.core.model.activities.UserActivityEventPageResponse
import com.galvara.core.model.activities.UserActivityPage

class UserActivityEventMapper(
  serializer: JsonSerializer<*>
) : AbstractPipeline<UserActivityEventPageResponse>(serializer) {
  /**
   * Succeeds only for UserActivityEventPage and copies paginationMeta and data unchanged.
   */
  override fun convertResponse(response: UserActivityEventPageResponse): Result2 {
    return when (response) {
      is UserActivityEventPageResponse.UserActivityEventPage -> {
        Success(value = UserActivityPage(
          paginationMeta = response.paginationMeta,
          items = response.data
        ))
      }
      else -> {
        // Every other variant becomes a Failure, with the response's toString output as the
        // exception message.
        Failure(exception = Exception(response.toString()))
      }
    }
  }
}
