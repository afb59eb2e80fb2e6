/*
 * Function0 that forwards the stored ouID and remainingTimeStr to the view's updateCountdown on
 * each invoke and returns Unit.INSTANCE.
 */
package reminder.callbacks;

import com.galvara.core.view.reminder.ApprovedCartReminderView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ApprovedCartRemoveAction implements Function0 {
    public final int index;
    public final ApprovedCartReminderView view;
    public final long ouID;
    public final String remainingTimeStr;

    public ApprovedCartRemoveAction(ApprovedCartReminderView view, long ouID, String remainingTimeStr, int index) {
        this.index = index;
        this.view = view;
        this.ouID = ouID;
        this.remainingTimeStr = remainingTimeStr;
    }

    @Override
    public final Object invoke() {
        Unit store = Unit.INSTANCE;
        // The pair is fixed at construction, so every invoke sends the same values again.
        this.view.updateCountdown(this.ouID, this.remainingTimeStr);
        return store;
    }
}
