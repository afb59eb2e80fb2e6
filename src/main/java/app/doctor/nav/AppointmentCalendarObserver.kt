/*
 * Routes each value observed by the legacy appointment calendar fragment to one view update or
 * dialog, chosen by the type fixed at construction. As a function of shape (Any?) -> Unit, it can
 * be used wherever such a callback is expected. Branches that need the value cast it bare, so a
 * value of another type throws ClassCastException. Branches 3, 4, 10 and the fallback ignore the
 * value. Every branch works directly on the fragment's binding, adapters or parent fragment
 * manager.
 */
package app.doctor.nav

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.base.displayErrorDialog
import app.dialog.CalendarAlertDialogFragment
import app.dialog.ConsultationTypeDialog
import com.galvara.core.model.doctor.AvailableChannels
import com.galvara.core.model.doctor.calendar.SelectedDateTimeModel
import com.galvara.doctor.R
import com.galvara.doctor.ui.LegacyAppointmentCalendarFragment
import views.bindReminders
import views.hideView
import views.showView

/**
 * Handles the values observed by LegacyAppointmentCalendarFragment; [type] selects which one.
 */
class AppointmentCalendarObserver(
    private val fragment: LegacyAppointmentCalendarFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Any type outside 0 to 10, negatives included, falls to the else branch and shows the
        // unavailable consultation types dialog.
        when (type) {
            0 -> {
                // The bare cast smart-casts it to Int for the lines below.
                it as Int
                fragment.binding.rvDate.bindReminders(it)
                // A count of zero hides the date header; a non-zero count does not show it again
                // here.
                if (it == 0) {
                    fragment.binding.viewDateHeader.hideView()
                }
            }
            1 -> {
                it as String
                fragment.binding.tvMonth.text = it
            }
            2 -> {
                // Show the time slots, or the empty view when there are none
                it as List<*>
                // The calendar is shown whether or not there are slots; only the slot list and the
                // empty view trade places.
                fragment.binding.ctCalendar.showView()
                if (it.isNotEmpty()) {
                    fragment.binding.viewEmpty.hideView()
                    fragment.binding.rvTimeSlot.showView()
                    fragment.dayAdapter.submitList(it)
                } else {
                    fragment.binding.viewEmpty.showView()
                    fragment.binding.rvTimeSlot.hideView()
                }
            }
            // No-slots state: it shows the empty view and alert and hides the selected date-time
            // row, but leaves rvTimeSlot as it was.
            3 -> {
                fragment.binding.ctCalendar.showView()
                fragment.binding.viewEmpty.showView()
                fragment.binding.lnDateTimeSelected.hideView()
                fragment.binding.tvAlert.showView()
            }
            4 -> {
                // Confirming the error leaves the screen through displayPreviousFragment.
                fragment.displayErrorDialog(
                    title = fragment.getString(R.string.general_error),
                    message = fragment.getString(R.string.you_cant_make_an_appointment_for_date_because_there_is_no_available_date),
                    primaryButtonText = fragment.getString(R.string.ok),
                    primaryButtonAction = { fragment.displayPreviousFragment() }
                )
            }
            5 -> {
                it as String
                // A selected date swaps the alert for the selected date-time row; type 6 only
                // changes the time text inside that row.
                fragment.binding.lnDateTimeSelected.showView()
                fragment.binding.tvAlert.hideView()
                fragment.binding.tvSelectedDate.text = it
            }
            6 -> {
                it as String
                fragment.binding.tvSelectedTime.text = it
            }
            7 -> {
                // Publish selected date & time
                it as SelectedDateTimeModel
                // Both keys must match what the receiving screen listens for. The result is set
                // before the back stack is popped, so it is already stored when this screen
                // leaves.
                fragment.setFragmentResult(
                    "request-select-appointment-date-time",
                    bundleOf("selected-date-time" to it)
                )
                fragment.findNavController().popBackStack()
            }
            8 -> {
                // Show consultation types
                it as AvailableChannels
                // The fragment itself is passed as the listener, so it receives the dialog's
                // actions.
                ConsultationTypeDialog(
                    availableChannels = it,
                    onDialogActionListener = fragment
                ).show(
                    fragment.parentFragmentManager.beginTransaction(),
                    "FRAGMENT_NAME_DIALOG_CONSULTATION"
                )
            }
            9 -> {
                // A null list becomes an empty one, which clears the month adapter; the cast does
                // not check the element types.
                fragment.monthAdapter.submitList(it as List<String?>? ?: arrayListOf())
            }
            10 -> {
                // Show unselected time warning
                CalendarAlertDialogFragment(
                    fragment.getString(R.string.you_haven_t_chose_preferred_time_note_that_we_will_select_it_for_you),
                    object : CalendarAlertDialogFragment.OnDialogActionListener {
                        // Dismissing the warning triggers nothing further.
                        override fun onDialogDismissed() {
                        }
                    }
                ).show(
                    fragment.parentFragmentManager.beginTransaction(),
                    "unselectedTimeWarningDialog"
                )
            }
            else -> {
                // Show doctor channels dialog
                CalendarAlertDialogFragment(
                    fragment.getString(R.string.description_unavailable_consultation_types),
                    object : CalendarAlertDialogFragment.OnDialogActionListener {
                        override fun onDialogDismissed() {
                        }
                    }
                ).show(
                    fragment.parentFragmentManager.beginTransaction(),
                    "FRAGMENT_NAME_DOCTOR_CHANNELS_DIALOG"
                )
            }
        }
    }
}
