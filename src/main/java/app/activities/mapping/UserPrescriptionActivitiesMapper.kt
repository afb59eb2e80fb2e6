package app.activities.mapping

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import app.core.result.Failure
import app.core.result.Result2
import app.core.result.Success
import com.galvara.core.model.activities.UserActivityPrescriptionPage
import com.galvara.core.model.activities.UserPrescriptionActivitiesPageResponse

class UserPrescriptionActivitiesMapper(
  serializer: JsonSerializer<*>
) : AbstractPipeline<UserPrescriptionActivitiesPageResponse>(serializer) {
  /**
   * Only the prescription event-page variant becomes a page, with data copied into items.
   */
  override fun convertResponse(response: UserPrescriptionActivitiesPageResponse): Result2 {
    return when (response) {
      is UserPrescriptionActivitiesPageResponse.UserPrescriptionActivityEventPage -> {
        Success(value = UserActivityPrescriptionPage(
          paginationMeta = response.paginationMeta,
          items = response.data
        ))
      }
      else -> {
        // The else branch catches other variants, including future ones, so they fail at runtime
        // rather than at compile time.
        Failure(exception = Exception(response.toString()))
      }
    }
  }
}
