/*
 * Applies one kind of calendar-screen update per instance: invoke gets an untyped value, switches
 * on the code fixed at construction and casts the value to what that branch expects before
 * touching the host fragment's binding, adapters, dialogs or activity. Branches with non-null
 * casts throw on a null or mismatched value, while those casting to String? accept null. Any code
 * outside 0 to 10, including negatives, sets the selected-date text.
 */
package app.calendar

import app.action.FragmentCallback
import app.common.DialogCallback
import app.consultation.ChannelSelectedCallback
import app.coroutines2.showAlertDialog
import app.dialog2.CalendarAlertDialogFragment
import app.dialog2.ConsultationTypeDialog
import app.hide
import app.show
import app.smoothScrollToPosition
import android.content.Intent
import com.galvara.core.model.doctor.AvailableChannels
import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.SelectedDateTimeModel
import com.galvara.core.model.doctor.calendar.TimeSlot

// Updates the calendar screen; [action] selects which update is applied.
class CalendarActionCallback(
    private val host: CalendarFragment,
    private val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(action) {
            // Action 0 replaces the day list; a null value submits an empty list instead of
            // failing.
            0 -> host.dayAdapter.submitList(value as List<DayDataModel>? ?: arrayListOf())
            1 -> {
                // Action 1 hands the chosen date and time back to the calling activity under the
                // "is-selected-date" extra with result code 999, then finishes it; if the fragment
                // has no activity, nothing happens.
                val result = Intent()
                result.putExtra(
                    "is-selected-date",
                    value as SelectedDateTimeModel
                )

                host.activity?.apply {
                    setResult(999, result)
                    finish()
                }
            }
            2 -> {
                val channels = value as AvailableChannels
                // Action 2 opens the consultation type dialog for the given channels, with a
                // ChannelSelectedCallback bound to the host.
                ConsultationTypeDialog(channels, ChannelSelectedCallback(host))
                    .show(host.parentFragmentManager.beginTransaction(), "FRAGMENT_NAME_DIALOG_CONSULTATION")
            }
            3 -> {
                val message = host.getString(2132017497)
                // Actions 3 and 4 show the same alert dialog type and ignore value; they differ
                // only in message, DialogCallback code and transaction tag.
                CalendarAlertDialogFragment(message, DialogCallback(6))
                    .show(host.parentFragmentManager.beginTransaction(), "FRAGMENT_NAME_DOCTOR_CALENDAR_DIALOG")
            }
            4 -> {
                val message = host.getString(2132017495)
                CalendarAlertDialogFragment(message, DialogCallback(7))
                    .show(host.parentFragmentManager.beginTransaction(), "FRAGMENT_NAME_DOCTOR_CHANNELS_DIALOG")
            }
            5 -> {
                val position = value as Int
                smoothScrollToPosition(
                    recyclerView = host.binding.rvCalendar,
                    position = position
                )
                // Only position 0 hides the previous button here; this branch never shows it, so
                // showing is left to the scroll listener's checks.
                if (position == 0) {
                    host.binding.btnPrevious.hide()
                }
            }
            6 -> host.binding.tvMonth.setText(value as String?)
            7 -> {
                val timeSlots = value as List<TimeSlot>
                host.binding.ctCalendar.show()
                // The calendar container is always revealed first; an empty list shows the empty
                // view and leaves the adapter's previous contents in place but hidden.
                if (timeSlots.isNotEmpty()) {
                    host.binding.viewEmpty.hide()
                    host.binding.rvTimeSlot.show()
                    host.timeSlotAdapter.submitList(timeSlots)
                } else {
                    host.binding.viewEmpty.show()
                    host.binding.rvTimeSlot.hide()
                }
            }
            8 -> {
                // Action 8 ignores value and switches to the alert state: empty view and alert
                // shown, selected date/time row hidden.
                host.binding.ctCalendar.show()
                host.binding.viewEmpty.show()
                host.binding.lnDateTimeSelected.hide()
                host.binding.tvAlert.show()
            }
            9 -> {
                val title = host.getString(2132017905)
                val message = host.getString(2132017904)
                val buttonText = host.getString(2132017428)
                // Action 9 ignores value and shows a titled alert with one button text, passing
                // FragmentCallback(host, 11) as its callback.
                host.showAlertDialog(title, null, message, null, buttonText, FragmentCallback(host, 11), null)
            }
            10 -> {
                // Action 10 reverses the visibility set by action 8 (row shown, alert hidden) and
                // sets the time text.
                host.binding.lnDateTimeSelected.show()
                host.binding.tvAlert.hide()
                host.binding.tvSelectedTime.setText(value as String?)
            }
            else -> host.binding.tvSelectedDate.setText(value as String?)
        }
    }
}
