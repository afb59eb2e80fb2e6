/*
 * Function0 that runs the view's onSessionEndedCallback if one is set and returns Unit.INSTANCE on
 * every path.
 */
package reminder.callbacks;

import com.galvara.core.view.reminder.OngoingAppointmentReminderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class OngoingAppointmentReminderCallback implements Function0 {
    public final int index;
    public final OngoingAppointmentReminderView view;

    public OngoingAppointmentReminderCallback(OngoingAppointmentReminderView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Reading into a local keeps the checked reference and the invoked one the same, even if
        // the field changes meanwhile.
        Function0 function0 = this.view.onSessionEndedCallback;
        if (function0 == null) {
            return Unit.INSTANCE;
        }
        function0.invoke();
        return Unit.INSTANCE;
    }
}
