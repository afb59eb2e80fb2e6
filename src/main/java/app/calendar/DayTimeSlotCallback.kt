/*
 * Reacts to taps in the day list (action 0) and the time-slot list (any other code), receiving the
 * tapped position and item as untyped values. A day tap selects the day, clears the selected time
 * text and publishes the day's slots. A slot tap records the slot, publishes its formatted time
 * range and rewrites every slot's selected flag.
 */
package app.calendar

import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.TimeSlot
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DayTimeSlotCallback(
    private val host: CalendarFragment,
    private val action: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be an Int for every action, or the cast throws, even though only the day branch
        // uses the position.
        val position = p1 as Int
        when(action) {
            0 -> {
                val day = p2 as DayDataModel
                host.binding.rvCalendar.smoothScrollToPosition(position)
                val viewModel = host.viewModel
                viewModel.selectDay(day)
                viewModel.selectedTime.postValue("")
                // The day's timeslot list replaces whatever slot list was shown before.
                viewModel.timeSlots.postValue(day.timeslot)
            }
            else -> {
                val time = p2 as TimeSlot
                val viewModel = host.viewModel
                // Set synchronously, unlike the posted values, so the next-button check sees the
                // choice at once; LiveData requires this call on the main thread.
                viewModel.selectedTimeSlot.value = time
                val selectedTime = viewModel.selectedTime
                // Slot times are in seconds
                val start = SimpleDateFormat("HH:mm", Locale("th-TH")).format(Date(time.slotStartTime * 1000L))
                // Both ends are formatted in the default time zone; e.g. slotStartTime 5400 and
                // slotEndTime 7200 become 5400000 and 7200000 ms, a 30-minute range shown as
                // "start - end".
                val end = SimpleDateFormat("HH:mm", Locale("th-TH")).format(Date(time.slotEndTime * 1000L))
                selectedTime.postValue("$start - $end")
                // Every slot is replaced with a copy: for the slot sharing the clicked slotId, the
                // clicked object is passed with isSelected true, and all others get isSelected
                // false; a null list changes no flags.
                viewModel.timeSlots.value?.forEach { slot ->
                    if (slot.slotId == time.slotId) {
                        viewModel.replaceTimeSlot(time, time.copy(isSelected = true))
                    } else {
                        viewModel.replaceTimeSlot(slot, slot.copy(isSelected = false))
                    }
                }
            }
        }
    }
}
