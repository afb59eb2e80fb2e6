/*
 * Runs one of three activity actions chosen by actionId: 0 opens the reminder list dialog, 1
 * starts a TermsAcceptanceCoroutine for the activity's view model, and any other value closes the
 * activity with result code 301.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;
import app.reminder.ReminderListDialogFragment;
import com.weldalia.elrotra.ui.meetdoctor.MeetDoctorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rc.E_2;

public final class MeetDoctorActionRunnable implements Function0<Unit> {
    public final int actionId;
    public final MeetDoctorActivity activity;

    public MeetDoctorActionRunnable(MeetDoctorActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        switch (actionId) {
            // The dialog reports back through MeetDoctorActivityCallback with code 2 and is shown
            // from the activity's support fragment manager.
            case 0: {
                // Shows the reminder list dialog
                new ReminderListDialogFragment(new MeetDoctorActivityCallback(activity, 2))
                        .show(activity.getSupportFragmentManager().beginTransaction(), "ReminderListDialog");
                return Unit.INSTANCE;
            }
            case 1: {
                MeetDoctorViewModel2 viewModel = activity.getViewModel();
                E_2.m(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new TermsAcceptanceCoroutine(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                // setResult has to come before finish for the caller to receive 301.
                activity.setResult(301);
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
