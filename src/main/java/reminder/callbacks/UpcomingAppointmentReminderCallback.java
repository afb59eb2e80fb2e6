package reminder.callbacks;

import com.galvara.core.view.reminder.UpcomingAppointmentReminderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the view's timeout handler, fetched at call time so it may be set later. A null handler
 * is skipped.
 */
public final class UpcomingAppointmentReminderCallback implements Function0 {
    public final int index;
    public final UpcomingAppointmentReminderView view;

    public UpcomingAppointmentReminderCallback(UpcomingAppointmentReminderView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.view.timeOutCallback;
        if (function0 == null) {
            return Unit.INSTANCE;
        }
        function0.invoke();
        return Unit.INSTANCE;
    }
}
