/*
 * Checks that both date strings are present and parse with the fixed pattern, then asks the
 * repository for the doctor's available time slots. An empty or unparsable date returns a
 * GetTimeSlotException failure instead of calling the repository. The base use case receives the
 * provider's IO dispatcher.
 */
package doctor

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Failure
import result.Result2
import com.galvara.core.model.doctor.calendar.TimeSlot
import com.galvara.core.model.doctor.exception.GetTimeSlotException
import java.text.ParseException
import java.text.SimpleDateFormat

class GetTimeSlotUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val doctorRepository: DoctorRepository,
) : BaseUseCase<AvailableTimeSlotParams, List<TimeSlot>>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: AvailableTimeSlotParams): Result2<*> {
        return fetchTimeSlots(params)
    }

    private suspend fun fetchTimeSlots(params: AvailableTimeSlotParams): Result2<*> {
        return try {
            // An empty string gives null here, and the check below turns that into a failure.
            val startDateCal = if (params.startDate.isNotEmpty()) {
                // The 'Z' is a literal, so the string must end with the letter Z. parse only needs
                // a matching prefix, so extra text after it is ignored.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(params.startDate)
            } else null
            val endDateCal = if (params.endDate.isNotEmpty()) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(params.endDate)
            } else null

            // parse throws rather than returning null, so this check is reached only when a date
            // string was empty.
            if (startDateCal == null || endDateCal == null) return Failure(GetTimeSlotException.GetTimeSlotExceptionFailure())

            // The parsed dates are used only as a check; the repository gets the original strings.
            doctorRepository.fetchAvailableTimeSlots(
                params.doctorUSID,
                params.doctorId,
                params.startDate,
                params.endDate
            )
        } catch (ex: ParseException) {
            // Only ParseException is caught; any other exception from the repository call leaves
            // this method.
            Failure(GetTimeSlotException.GetTimeSlotExceptionFailure())
        }
    }

}
