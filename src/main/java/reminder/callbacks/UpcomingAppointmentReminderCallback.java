/*
 * Function0 that runs the upcoming reminder view's timeOutCallback if one is set and returns
 * Unit.INSTANCE either way.
 */
package reminder.callbacks;

import com.galvara.core.view.reminder.UpcomingAppointmentReminderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UpcomingAppointmentReminderCallback implements Function0 {
    public final int index;
    public final UpcomingAppointmentReminderView view;

    public UpcomingAppointmentReminderCallback(UpcomingAppointmentReminderView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The callback is read fresh on each invoke, and a null value makes the call do nothing.
        Function0 callback = this.view.timeOutCallback;
        if (callback == null) {
            return Unit.INSTANCE;
        }
        callback.invoke();
        return Unit.INSTANCE;
    }
}
