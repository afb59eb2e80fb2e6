/*
 * Function0 that pushes a stored deadline to a countdown. The index decides which type target is
 * cast to before updateCountdown(deadline) is called on it.
 */
package reminder.callbacks;

import com.galvara.core.view.reminder.AvailablePrescriptionReminderView;
import com.weldalia.elrotra.core.activity.ui.ConsultationDoneWithPrescriptionActivityFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AvailablePrescriptionReminderAction implements Function0 {
    public final int index;
    /**
     * Declared Object because it holds either of two types; each switch case casts it back.
     */
    public final Object target;
    public final long deadline;

    public AvailablePrescriptionReminderAction(Object target, long deadline, int index) {
        this.index = index;
        this.target = target;
        this.deadline = deadline;
    }

    @Override
    public final Object invoke() {
        Unit store = Unit.INSTANCE;
        // Variants 0 and 1 hold a reminder view, the others a fragment.
        switch (this.index) {
            // A target whose type does not match its case throws ClassCastException. Cases 0 and 1
            // run identical code.
            case 0:
                ((AvailablePrescriptionReminderView) this.target).updateCountdown(this.deadline);
                return store;
            case 1:
                ((AvailablePrescriptionReminderView) this.target).updateCountdown(this.deadline);
                return store;
            // Any index other than 0 or 1, such as 2 or -1, lands here. Index 2 with a fragment
            // target, for example, updates that fragment's countdown.
            default:
                ((ConsultationDoneWithPrescriptionActivityFragment) this.target).updateCountdown(this.deadline);
                return store;
        }
    }
}
