package app.doctor.appointment

import app.reminder.ReminderListDialogFragment

/**
 * Reminder toast callbacks of MeetDoctorFragment: kind 0 (reminder update) reloads the reminders,
 * any other kind (more) opens the reminder list, whose clicks go to the host's reminder handling.
 */
class ReminderListener(private val fragment: MeetDoctorFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.loadReminders()
            else -> ReminderListDialogFragment { fragment.homeViewModel.value.handleReminder(it) }
                .show(fragment.childFragmentManager, "ReminderListDialog")
        }
    }
}
