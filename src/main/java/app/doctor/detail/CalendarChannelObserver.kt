/*
 * Turns values emitted by the calendar screen's observed streams into changes on
 * LegacyAppointmentCalendarFragment. One class serves many observers. caseIndex is fixed at
 * construction and picks the branch every emitted value takes. Each branch casts the value to the
 * type it expects. Branches update binding views, feed the day and slot adapters, or show dialogs.
 * One branch returns the chosen date and time to the previous screen and then pops back.
 */
package app.doctor.detail

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.coroutines2.showAlertDialog
import app.dialog2.CalendarAlertDialogFragment
import app.dialog2.ConsultationTypeDialog
import app.dispatch3.EventHandler
import app.hide
import app.scrollToItem
import app.show
import com.galvara.core.model.doctor.AvailableChannels
import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.SelectedDateTimeModel
import com.galvara.core.model.doctor.calendar.TimeSlot
import com.galvara.doctor.ui.LegacyAppointmentCalendarFragment

internal class CalendarChannelObserver(
    private val fragment: LegacyAppointmentCalendarFragment,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {

    /**
     * Casts to generic List types cannot be checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A null position makes the !! below throw. At position 0 the previous button is
                // hidden, and this branch never shows it again.
                val position = value as Int?
                fragment.binding.dayRecycler.scrollToItem(position!!)
                if (position == 0) {
                    fragment.binding.previousButton.hide()
                }
            }

            1 -> fragment.binding.monthText.text = value as String?

            2 -> {
                val slots = value as List<TimeSlot>?
                fragment.binding.ctCalendar.show()
                // With slots, the empty view is hidden and the list gets the new items. With none,
                // the empty view shows and the list is hidden, while the adapter keeps its old
                // items.
                if (slots!!.isNotEmpty()) {
                    fragment.binding.viewEmpty.hide()
                    fragment.binding.rvTimeSlot.show()
                    fragment.timeSlotAdapter.submitList(slots)
                } else {
                    fragment.binding.viewEmpty.show()
                    fragment.binding.rvTimeSlot.hide()
                }
            }

            // The value is ignored. The calendar and empty view are shown, the selected date-time
            // row is hidden, and the alert text appears.
            3 -> {
                fragment.binding.ctCalendar.show()
                fragment.binding.viewEmpty.show()
                fragment.binding.lnDateTimeSelected.hide()
                fragment.binding.tvAlert.show()
            }

            // Confirming this dialog leaves the calendar by popping the back stack.
            4 -> fragment.showAlertDialog(
                title = fragment.getString(2132017905),
                message = fragment.getString(2132017904),
                positiveText = fragment.getString(2132017428),
                onPositiveClick = { fragment.findNavController().popBackStack() },
            )

            // Setting a date shows the selected row and hides the alert, the reverse of case 3.
            5 -> {
                fragment.binding.lnDateTimeSelected.show()
                fragment.binding.tvAlert.hide()
                fragment.binding.selectedDateText.text = value as String?
            }

            6 -> fragment.binding.selectedTimeText.text = value as String?

            7 -> {
                // The model is sent under the request key and bundle key shown, then the calendar
                // pops itself off the back stack.
                val model = value as SelectedDateTimeModel?
                fragment.setFragmentResult(
                    "request-select-appointment-date-time",
                    bundleOf("selected-date-time" to model),
                )
                fragment.findNavController().popBackStack()
            }

            8 -> {
                // The value must be non-null for the !! below. The dialog's events go to a new
                // EventHandler bound to this fragment.
                val channels = value as AvailableChannels?
                ConsultationTypeDialog(channels!!, EventHandler(fragment, 26))
                    .show(fragment.parentFragmentManager.beginTransaction(), "FRAGMENT_NAME_DIALOG_CONSULTATION")
            }

            // A null list is submitted as an empty one, so it clears the day adapter instead of
            // being skipped.
            9 -> fragment.calendarAdapter.submitList(value as List<DayDataModel>? ?: ArrayList())

            // Case 10 and the fallback for every other index show the same alert dialog type,
            // differing only in message and fragment tag.
            10 -> CalendarAlertDialogFragment(fragment.getString(2132017497), io.grpc.stub.p())
                .show(fragment.parentFragmentManager.beginTransaction(), "unselectedTimeWarningDialog")

            else -> CalendarAlertDialogFragment(fragment.getString(2132017495), io.grpc.stub.p())
                .show(fragment.parentFragmentManager.beginTransaction(), "FRAGMENT_NAME_DOCTOR_CHANNELS_DIALOG")
        }
    }
}
