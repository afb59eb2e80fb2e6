/*
 * Runs the positive or negative callback held in a ConfirmationDialogFragment2's listener and then
 * closes the dialog.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action 0 runs listener.positive and any other value runs listener.negative. A null callback is
 * skipped.
 */
public final class DialogButtonAction implements Function0 {

    public final int action;
    public final ConfirmationDialogFragment2 dialog;

    public DialogButtonAction(ConfirmationDialogFragment2 dialog,
                              int action) {
        this.action = action;
        this.dialog = dialog;
    }

    /**
     * Each branch invokes its callback before dismiss, so the callback runs while the dialog is
     * still shown, and an exception from it skips the dismissal. For example, action 0 with a null
     * positive just dismisses.
     */
    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                ConfirmationDialogFragment2 dialog = this.dialog;
                Function0 onPositive =
                        dialog.getListener().positive;
                if (onPositive != null) {
                    onPositive.invoke();
                }
                dialog.dismiss();
                return Unit.INSTANCE;
            }

            default: {
                ConfirmationDialogFragment2 dialog = this.dialog;
                Function0 onNegative = dialog.getListener().negative;
                if (onNegative != null) {
                    onNegative.invoke();
                }
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
