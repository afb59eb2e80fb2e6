/*
 * Runs one of two fragment actions chosen by actionId: 0 reloads the reminders through the
 * fragment's view model, and every other value opens the reminder list dialog.
 */
package app.home;

import app.reminder.ReminderListDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionRunnable implements Function0<Unit> {
    public final int actionId;
    public final MeetDoctorFragment fragment;

    public FragmentActionRunnable(MeetDoctorFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        switch (actionId) {
            case 0: {
                fragment.getViewModel().loadReminders();
                return Unit.INSTANCE;
            }
            // The dialog reports back through MeetDoctorFragmentCallback with code 2, and show
            // commits a new transaction from the parent fragment manager under the tag
            // ReminderListDialog.
            default: {
                // Shows the reminder list dialog
                new ReminderListDialogFragment(new MeetDoctorFragmentCallback(fragment, 2))
                        .show(fragment.getParentFragmentManager().beginTransaction(), "ReminderListDialog");
                return Unit.INSTANCE;
            }
        }
    }
}
