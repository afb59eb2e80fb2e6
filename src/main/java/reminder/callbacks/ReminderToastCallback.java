/*
 * Function0 that runs the toast view's onReminderUpdate if one is set and returns Unit.INSTANCE on
 * every path.
 */
package reminder.callbacks;

import com.galvara.core.view.reminder.ReminderToastView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ReminderToastCallback implements Function0 {
    public final int index;
    public final ReminderToastView view;

    public ReminderToastCallback(ReminderToastView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // A null field makes this invoke do nothing.
        Function0 function0 = this.view.onReminderUpdate;
        if (function0 == null) {
            return Unit.INSTANCE;
        }
        function0.invoke();
        return Unit.INSTANCE;
    }
}
