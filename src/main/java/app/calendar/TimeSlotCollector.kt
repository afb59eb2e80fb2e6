/*
 * Collects each Result from the time-slot use case flow on behalf of CalendarViewModel. On
 * success, every slot is added to the day whose yyyy-MM-dd date matches the slot's start time. If
 * the first day has slots it is selected and its slots are published; if not, emptyEvent is
 * posted. Either way the filled days are posted afterwards. On failure, a 403 client error repeats
 * the same request while retryCount allows it. Any other failure posts both the error and the
 * empty events.
 */
package app.calendar

import com.galvara.core.model.Result
import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.TimeSlot
import com.galvara.core.model.exception.NetworkException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class TimeSlotCollector(
    private val viewModel: CalendarViewModel,
    private val days: ArrayList<DayDataModel>,
    private val startDate: String,
    private val endDate: String,
) : FlowCollector<Result<List<TimeSlot>>> {
    override suspend fun emit(value: Result<List<TimeSlot>>) {
        if (value.isSuccess) {
            // isSuccess is taken to mean the value is Result.Success. The cast relies on that.
            val timeSlots = (value as Result.Success).data
            viewModel.hideLoading()
            // Each day is checked against every slot, so n days and m slots give n×m comparisons.
            // map is used only to iterate, and matching slots are appended directly to the day's
            // own list.
            timeSlots.let { slots ->
                days.forEach { day ->
                    slots.map {
                        val dayFormat = SimpleDateFormat(
                            "yyyy-MM-dd"
                        ).format(day.date)
                        val slotDay = SimpleDateFormat(
                            "yyyy-MM-dd", Locale("th-TH")
                        ).format(Date(it.slotStartTime * 1000L))
                        if (dayFormat == slotDay) {
                            day.timeslot.add(it)
                        }
                    }
                }
            }
            // This is the first day of the list this collector holds. After loadMoreDays, that is
            // the strip's first day.
            val firstDate = days.first()
            if (firstDate.timeslot.isNotEmpty()) {
                viewModel.selectDay(firstDate)
                viewModel.selectedDateText.postValue(
                    SimpleDateFormat(
                        "dd MMMM yyyy"
                    ).format(firstDate.date)
                )
                viewModel.timeSlots.postValue(firstDate.timeslot)
            } else {
                // The flag is changed on the shared object itself. No replaceDay call is made, so
                // the update reaches observers only through the days post below.
                firstDate.selected = false
                viewModel.emptyEvent.postValue(Unit)
            }
            viewModel.isReady = true
            viewModel.days.postValue(days.toList())
        }

        if (value.isFailure) {
            val error =
                (value as Result.Error).exception
            viewModel.hideLoading()
            val emptyEvent = viewModel.emptyEvent
            val errorEvent = viewModel.errorEvent

            when (error) {
                is NetworkException.ClientErrorException -> {

                    // retryCount starts at 0 and maxRetries is 2, so retries happen at counts 0, 1
                    // and 2. That allows up to three repeats before the error path. Each repeat
                    // creates a new collector through loadTimeSlots, and the count is raised after
                    // that call.
                    if (error.code == 403 && viewModel.retryCount <= viewModel.maxRetries) {
                        viewModel.loadTimeSlots(
                            startDate, endDate, days
                        )
                        viewModel.retryCount++
                    } else {
                        errorEvent.postValue(Unit)
                        emptyEvent.postValue(Unit)
                    }
                }

                else -> {
                    // Any other exception posts both events. The fragment clears the slot list for
                    // each one.
                    errorEvent.postValue(Unit)
                    emptyEvent.postValue(Unit)
                }
            }
        }
    }
}
