/*
 * Click listener that runs the toast view's onMoreClickListener, if one is set, whenever a click
 * arrives.
 */
package reminder.callbacks;

import android.view.View;

import com.galvara.core.view.reminder.ReminderToastView;

import kotlin.jvm.functions.Function0;

public final class ReminderToastClickListener implements View.OnClickListener {
    public final int index;
    public final ReminderToastView view;

    public ReminderToastClickListener(ReminderToastView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The parameter named view is the clicked View and is ignored; this.view is the toast
        // whose listener field is read.
        Function0 function0 = this.view.onMoreClickListener;
        if (function0 == null) {
            return;
        }
        function0.invoke();
    }
}
