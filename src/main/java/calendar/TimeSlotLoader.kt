/*
 * Requests the current user's time slots between startDate and endDate and hands every emitted
 * result to a DayTimeSlotCollector for the same days.
 */
package calendar

import com.galvara.core.model.doctor.calendar.DayDataModel
import request.TimeSlotRequest
import java.util.ArrayList

class TimeSlotLoader(
    private val viewModel: CalendarViewModel,
    private val startDate: String,
    private val endDate: String,
    private val days: ArrayList<DayDataModel>,
) {
    suspend fun load() {
        viewModel.useCase.getTimeSlots(
            TimeSlotRequest(viewModel.user.id ?: 0, startDate, endDate),
        ).collect(DayTimeSlotCollector(viewModel, days, startDate, endDate))
    }
}
