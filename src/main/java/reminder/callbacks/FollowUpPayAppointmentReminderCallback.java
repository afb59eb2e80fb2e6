/*
 * Function0 that runs the pay reminder view's timeOutCallback if one is set and returns
 * Unit.INSTANCE either way.
 */
package reminder.callbacks;

import com.galvara.core.view.reminder.FollowUpPayAppointmentReminderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FollowUpPayAppointmentReminderCallback implements Function0 {
    public final int index;
    public final FollowUpPayAppointmentReminderView view;

    public FollowUpPayAppointmentReminderCallback(FollowUpPayAppointmentReminderView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // With no callback set, invoking this does nothing except return Unit.INSTANCE.
        Function0 callback = this.view.timeOutCallback;
        if (callback == null) {
            return Unit.INSTANCE;
        }
        callback.invoke();
        return Unit.INSTANCE;
    }
}
