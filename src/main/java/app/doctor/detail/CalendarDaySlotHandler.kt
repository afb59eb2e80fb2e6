/*
 * Handles clicks on day and time-slot items of LegacyAppointmentCalendarFragment. caseIndex picks
 * the branch: 0 for a day, any other value for a time slot. Both branches only scroll or write
 * into the fragment's view model.
 */
package app.doctor.detail

import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.TimeSlot
import com.galvara.doctor.ui.LegacyAppointmentCalendarFragment
import date.DateFormatUtil

/** Shared click bodies for calendar day/time slots. */
internal class CalendarDaySlotHandler(
    private val fragment: LegacyAppointmentCalendarFragment,
    private val caseIndex: Int,
) : Function2<Int, Any?, Unit> {

    override fun invoke(position: Int, item: Any?): Unit = when (caseIndex) {
        0 -> {
            val day = item as DayDataModel
            fragment.binding.dayRecycler.smoothScrollToPosition(position)
            fragment.viewModel.apply {
                selectDay(day)
                timeLabel.postValue("")
                // Picking a day clears the time label and replaces the slot list with that day's
                // slots.
                timeSlots.postValue(day.timeslot)
            }
            Unit
        }

        else -> {
            val slot = item as TimeSlot
            fragment.viewModel.apply {
                selectedSlot.value = slot
                timeLabel.postValue(DateFormatUtil.formatTimeSlot(slot))
                // Every slot in the current list is replaced, matching by slotId. The clicked one
                // gets isSelected true and all others false, so exactly one stays selected.
                timeSlots.value?.forEach { current ->
                    if (current.slotId == slot.slotId) {
                        replaceTimeSlot(from = slot, to = slot.copy(isSelected = true))
                    } else {
                        replaceTimeSlot(from = current, to = current.copy(isSelected = false))
                    }
                }
            }
            Unit
        }
    }
}
