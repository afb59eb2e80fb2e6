/*
 * Function0 that hands the stored message to the view's orderExpiredCallback, a Function1, each
 * time it is invoked.
 */
package reminder.callbacks;

import com.galvara.core.view.reminder.ApprovedCartReminderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ApprovedCartReminderCallback implements Function0 {
    public final int index;
    public final ApprovedCartReminderView view;
    public final String message;

    public ApprovedCartReminderCallback(ApprovedCartReminderView view, String message, int index) {
        this.index = index;
        this.view = view;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // The field is read at invoke time rather than in the constructor, so a callback set or
        // cleared after construction is honoured. When it is null nothing runs and Unit is
        // returned.
        Function1 callback = this.view.orderExpiredCallback;
        if (callback == null) {
            return Unit.INSTANCE;
        }
        callback.invoke(this.message);
        return Unit.INSTANCE;
    }
}
