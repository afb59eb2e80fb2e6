/*
 * Converts an appointment-activity page response into a UserActivityAppointmentPage, carrying the
 * pagination metadata and the list of events across under new names. Any other response shape is
 * reported as a failure instead.
 */
package app.activities.mapping

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.activities.UserActivityAppointmentPage
import com.galvara.core.model.activities.UserAppointmentActivitiesPageResponse

class UserAppointmentActivitiesMapper(
  serializer: JsonSerializer<*>
) : AbstractPipeline<UserAppointmentActivitiesPageResponse, UserActivityAppointmentPage>(serializer) {
  override fun convertResponse(response: UserAppointmentActivitiesPageResponse): Result2<UserActivityAppointmentPage> {
    // Success needs the UserAppointmentActivityEventPage subtype; paginationMeta becomes
    // pageMetaData and data becomes userActivityEvents.
    return when (response) {
      is UserAppointmentActivitiesPageResponse.UserAppointmentActivityEventPage -> {
        Success(value = UserActivityAppointmentPage(
          pageMetaData = response.paginationMeta,
          userActivityEvents = response.data
        ))
      }
      else -> {
        // Every other subtype lands here, and its toString output becomes the exception message.
        Failure(exception = Exception(response.toString()))
      }
    }
  }
}
