/*
 * Function0 that runs the view's prescriptionExpiredCallback when invoked and returns
 * Unit.INSTANCE on every path.
 */
package reminder.callbacks;

import com.galvara.core.view.reminder.AvailablePrescriptionReminderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AvailablePrescriptionReminderCallback implements Function0 {
    public final int index;
    public final AvailablePrescriptionReminderView view;

    public AvailablePrescriptionReminderCallback(AvailablePrescriptionReminderView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The field is read on each invoke, so whichever callback is set at that moment runs. A
        // null field makes the call do nothing.
        Function0 callback = this.view.prescriptionExpiredCallback;
        if (callback == null) {
            return Unit.INSTANCE;
        }
        callback.invoke();
        return Unit.INSTANCE;
    }
}
