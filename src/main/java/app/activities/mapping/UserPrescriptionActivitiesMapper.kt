/*
 * Converts a prescription-activity page response into a UserActivityPrescriptionPage when the
 * response is the event-page subtype. Its paginationMeta and data are passed on unchanged as
 * pageMetaData and userActivityEvents.
 */
package app.activities.mapping

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.activities.UserActivityPrescriptionPage
import com.galvara.core.model.activities.UserPrescriptionActivitiesPageResponse

class UserPrescriptionActivitiesMapper(
  serializer: JsonSerializer<*>
) : AbstractPipeline<UserPrescriptionActivitiesPageResponse, UserActivityPrescriptionPage>(serializer) {
  override fun convertResponse(response: UserPrescriptionActivitiesPageResponse): Result2<UserActivityPrescriptionPage> {
    // Only UserPrescriptionActivityEventPage yields Success, and no field is checked for null or
    // emptiness along the way.
    return when (response) {
      is UserPrescriptionActivitiesPageResponse.UserPrescriptionActivityEventPage -> {
        Success(value = UserActivityPrescriptionPage(
          pageMetaData = response.paginationMeta,
          userActivityEvents = response.data
        ))
      }
      else -> {
        // A response of any other subtype ends as a Failure wrapping a plain Exception built from
        // its toString text.
        Failure(exception = Exception(response.toString()))
      }
    }
  }
}
