/*
 * Collects time-slot results for a list of days. On success, it appends each slot to the day with
 * the same yyyy-MM-dd date, selects the first day if that day has slots, and posts a copy of the
 * list. On failure, it signals selectedDay and selectedSlot with Unit. A 403 while retries remain
 * instead relaunches the same request with a new collector over the same days list, whose day
 * objects are mutated in place.
 */
package app.doctor.detail

import app.coroutines.launchWithMessage
import com.galvara.core.model.Result
import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.TimeSlot
import com.galvara.core.model.exception.NetworkException
import doctor.AvailableTimeSlotParams
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DayDataCollector(
    val viewModel: CalendarViewModel,
    val days: ArrayList<DayDataModel>,
    val dateFrom: String,
    val dateTo: String
) : FlowCollector<Result<List<TimeSlot>>> {
    override suspend fun emit(value: Result<List<TimeSlot>>) {
        if (value.isSuccess()) {
            val data = (value as Result.Success).data
            viewModel.hideLoading()
            val liveData = viewModel.days
            days.forEach { dayDataModel ->
                data.forEach { timeSlot ->
                    val timeslotDate = SimpleDateFormat("yyyy-MM-dd").format(dayDataModel.date)
                    val timeString = SimpleDateFormat("yyyy-MM-dd", Locale("th-TH")).format(Date(timeSlot.slotStartTime * 1000L))
                    if (timeslotDate == timeString) {
                        dayDataModel.timeslot.add(timeSlot)
                    }
                }
            }
            // first() throws NoSuchElementException if days is empty.
            val day = days.first()
            // Only the first day is considered for auto-selection. Without slots, it is deselected
            // and only selectedDay is signalled.
            if (day.timeslot.isNotEmpty()) {
                viewModel.selectDay(day)
                viewModel.dateTitle.postValue(SimpleDateFormat("dd MMMM yyyy").format(day.date))
                viewModel.timeSlots.postValue(day.timeslot)
            } else {
                day.selected = false
                viewModel.selectedDay.postValue(Unit)
            }
            // Re-enables the load-more check in CalendarScrollListener before the new days are
            // posted.
            viewModel.isFirstLoad = true
            liveData.postValue(days.toList())
        }
        if (value.isFailure()) {
            val exception = (value as Result.Error).exception
            viewModel.hideLoading()
            if (exception is NetworkException.ClientErrorException) {
                val selectedDay = viewModel.selectedDay
                val selectedSlot = viewModel.selectedSlot
                // On 403, request the time slots again while retries remain
                if (exception.code == 403 && viewModel.retryCount <= viewModel.minSelectableDays) {
                    viewModel.launchWithMessage {
                        viewModel.getTimeSlotUseCase.asFlow(
                            AvailableTimeSlotParams(
                                doctorUsid = viewModel.doctorData.id.toIntOrNull() ?: 0,
                                doctorId = viewModel.doctorData.id,
                                startDate = dateFrom,
                                endDate = dateTo
                            )
                        ).collect(
                            DayDataCollector(viewModel, days, dateFrom, dateTo)
                        )
                    }
                    // The attempt is counted here, and the early return skips the Unit signals
                    // below.
                    viewModel.retryCount++
                    return
                }
                // Posted for client errors other than 403, and for a 403 after the retries are
                // used up.
                selectedSlot.postValue(Unit)
                selectedDay.postValue(Unit)
            } else {
                viewModel.selectedSlot.postValue(Unit)
                viewModel.selectedDay.postValue(Unit)
            }
        }
    }
}
