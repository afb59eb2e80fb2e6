/*
 * Turns each Result from the time slot flow into view model state. On success it appends every
 * slot to each day whose yyyy-MM-dd string matches the slot's start. It then auto-selects the
 * first day if that day has slots, reopens the load-more gate and posts the days. On failure it
 * clears the slots. A 403 client error starts a new TimeSlotLoader while retryCount <= maxRetries;
 * any other failure posts error and selectedDay.
 */
package calendar

import app.base.launchWithEmptyMessage
import com.galvara.core.model.Result
import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.TimeSlot
import com.galvara.core.model.exception.NetworkException
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class DayTimeSlotCollector(
    private val viewModel: CalendarViewModel,
    private val days: ArrayList<DayDataModel>,
    private val startDate: String,
    private val endDate: String,
) : FlowCollector<Result<List<TimeSlot>>> {
    override suspend fun emit(result: Result<List<TimeSlot>>) {
        if (result.isSuccess) {
            val slots: List<TimeSlot> = (result as Result.Success<List<TimeSlot>>).data
            viewModel.clearSlots()
            val daysContainer = viewModel.days
            days.forEach { dayModel ->
                slots.forEach { slot ->
                    val slotDate = SimpleDateFormat("yyyy-MM-dd").format(dayModel.date)
                    val timeSlotDate = SimpleDateFormat("yyyy-MM-dd", Locale("th-TH"))
                        .format(Date(slot.slotStartTime * 1000L))

                    if (slotDate == timeSlotDate) {
                        dayModel.timeslot.add(slot)
                    }
                }
            }
            // first() throws NoSuchElementException if days is empty.
            val isBlankSlot = days.first()

            if (isBlankSlot.timeslot.isNotEmpty()) {
                viewModel.selectDay(isBlankSlot)
                viewModel.monthYear.postValue(SimpleDateFormat("dd MMMM yyyy").format(isBlankSlot.date))
                viewModel.timeSlots.postValue(isBlankSlot.timeslot)
            } else {
                // A first day without slots is deselected, and the selectedDay emission makes the
                // fragment clear its slot list.
                isBlankSlot.selected = false
                viewModel.selectedDay.postValue(Unit)
            }
            // Reopens the gate in CalendarScrollListener so the next scroll to the end can request
            // more days.
            viewModel.isLoadingMore = true
            // Posts a copy of the list; the day objects themselves are shared with this collector.
            daysContainer.postValue(days.toList())
        }
        if (result.isFailure) {
            val exception = (result as Result.Error).exception
            viewModel.clearSlots()
            if (exception is NetworkException.ClientErrorException) {
                val error = exception
                // The check runs before the increment, so with maxRetries 2 retries happen at
                // counts 0, 1 and 2, three in all.
                if (error.code == 403 && viewModel.retryCount <= viewModel.maxRetries) {
                    viewModel.launchWithEmptyMessage {
                        TimeSlotLoader(
                            viewModel,
                            startDate,
                            endDate,
                            days,
                        ).load()
                    }
                    viewModel.retryCount++
                } else {
                    viewModel.error.postValue(Unit)
                    viewModel.selectedDay.postValue(Unit)
                }
            } else {
                viewModel.error.postValue(Unit)
                viewModel.selectedDay.postValue(Unit)
            }
        }
    }
}
