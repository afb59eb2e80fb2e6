/*
 * Converts a user-activity event response into a UserActivityPage, renaming paginationMeta to
 * pageMetaData and data to userActivityEvents.
 */
package app.activities.mapping

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.activities.UserActivityEventPageResponse
import com.galvara.core.model.activities.UserActivityPage

class UserActivityEventMapper(
  serializer: JsonSerializer<*>
) : AbstractPipeline<UserActivityEventPageResponse, UserActivityPage>(serializer) {
  override fun convertResponse(response: UserActivityEventPageResponse): Result2<UserActivityPage> {
    // Only the UserActivityEventPage subtype maps to Success. Any other response becomes a Failure
    // whose exception message is the response's toString text, not a typed error.
    return when (response) {
      is UserActivityEventPageResponse.UserActivityEventPage -> {
        Success(value = UserActivityPage(
          pageMetaData = response.paginationMeta,
          userActivityEvents = response.data
        ))
      }
      else -> {
        Failure(exception = Exception(response.toString()))
      }
    }
  }
}
