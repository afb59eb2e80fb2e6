/*
 * Function0 that runs the view's onExpiredCallback if one is present and returns Unit.INSTANCE
 * either way.
 */
package reminder.callbacks;

import com.galvara.core.view.reminder.PendingNutritionistAppointmentReminderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PendingNutritionistAppointmentReminderCallback implements Function0 {
    public final int index;
    public final PendingNutritionistAppointmentReminderView view;

    public PendingNutritionistAppointmentReminderCallback(PendingNutritionistAppointmentReminderView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The callback is looked up at invoke time, so one assigned after this object was built
        // still runs. A null callback makes the call do nothing.
        Function0 callback = this.view.onExpiredCallback;
        if (callback == null) {
            return Unit.INSTANCE;
        }
        callback.invoke();
        return Unit.INSTANCE;
    }
}
