/*
 * Wraps an activity-list response in an ActivityListPage, carrying the next-page token and the
 * activity list over unchanged, and always returns Success; nothing checks for an empty list or a
 * missing token.
 */
package app.activities.mapping

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import com.galvara.core.model.activities.ActivityListPage
import com.galvara.core.model.activities.ActivityListResponse

class ActivityListMapper(
  serializer: JsonSerializer<*>
) : AbstractPipeline<ActivityListResponse, ActivityListPage>(serializer) {
  override fun convertResponse(response: ActivityListResponse): Result2<ActivityListPage> {
    return Success(ActivityListPage(
      nextPageToken = response.nextPageToken,
      activities = response.activities
    ))
  }
}
