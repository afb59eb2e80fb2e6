/*
 * Function0 that runs the view's timeOutCallback if one is set and returns Unit.INSTANCE on every
 * path.
 */
package reminder.callbacks;

import com.galvara.core.view.reminder.FollowUpConfirmAppointmentReminderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FollowUpConfirmAppointmentReminderCallback implements Function0 {
    public final int index;
    public final FollowUpConfirmAppointmentReminderView view;

    public FollowUpConfirmAppointmentReminderCallback(FollowUpConfirmAppointmentReminderView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Copying the field into a local first means the null check and the call use the same
        // reference, even if the field is reassigned in between.
        Function0 callback = this.view.timeOutCallback;
        if (callback == null) {
            return Unit.INSTANCE;
        }
        callback.invoke();
        return Unit.INSTANCE;
    }
}
