/*
 * Turns a parsed time slot response into a result. Success gives its schedules, and failure gives
 * GetTimeSlotExceptionFailure.
 */
package doctor

import com.galvara.core.model.doctor.calendar.TimeSlotResponse
import com.galvara.core.model.doctor.exception.GetTimeSlotException
import app.core.mapper.AbstractPipeline
import result.Failure
import result.FunctionalResults
import result.Success
import app.core.JsonSerializer

/**
 * Handler for [TimeSlotResponse]
 *
 */
class TimeSlotHandler(serializer: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(serializer) {
    override fun convertResponse(data: Any): FunctionalResults<*> {
        // There is no else branch, so the compiler requires these two cases to cover every
        // TimeSlotResponse. The repository uses this handler on its old time slot path.
        return when (val response = data as TimeSlotResponse) {
            is TimeSlotResponse.GetTimeSlotSuccess -> Success(response.schedules)
            is TimeSlotResponse.GetTimeSlotFailed -> Failure(GetTimeSlotException.GetTimeSlotExceptionFailure())
        }
    }
}
