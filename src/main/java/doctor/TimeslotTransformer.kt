/*
 * Turns a DoctorAvailableTimeslotResponse into Success holding a list of TimeSlot, or into a
 * Failure when any slot lacks an id.
 */
package doctor

import com.galvara.core.model.doctor.calendar.DoctorAvailableTimeslotResponse
import com.galvara.core.model.doctor.calendar.TimeSlot
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import app.core.JsonSerializer

/**
 * Pipeline to convert [DoctorAvailableTimeslotResponse] to [Result2]
 */
class TimeslotTransformer constructor(serializer: JsonSerializer<*>) :
    AbstractPipeline<Any, Any?>(serializer) {

    override fun convertResponse(data: Any): Result2<*> {
        val serviceResponse = data as DoctorAvailableTimeslotResponse
        return Success(serviceResponse.timeslots.map { timeslotItem ->
            when {
                // map is inline, so this return leaves convertResponse itself: the first blank id
                // ends the whole conversion with Failure and no partial list is produced.
                timeslotItem.timeslotId.isBlank() -> return Failure(
                    IllegalArgumentException("Invalid timeslotId")
                )
                else -> TimeSlot(
                    timeslotItem.startEpoch.toInt(),
                    timeslotItem.startEpoch,
                    timeslotItem.occupancyEndEpoch,
                    timeslotItem.timeslotId
                )
            }
        })
    }
}
