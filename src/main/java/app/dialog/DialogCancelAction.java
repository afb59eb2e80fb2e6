/*
 * Runs the positive or negative callback from an OptionsDialogFragment's ConfirmCancelPair and
 * then closes the dialog.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action 0 runs the pair's positive and any other value runs its negative. A null callback is
 * skipped.
 */
public final class DialogCancelAction implements Function0 {

    public final int action;
    public final OptionsDialogFragment dialog;

    public DialogCancelAction(OptionsDialogFragment dialog,
                              int action) {
        this.action = action;
        this.dialog = dialog;
    }


    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                OptionsDialogFragment dialog = this.dialog;
                Function0 onPositive = dialog.getConfirmCancelPair().positive;
                 if (onPositive != null) {
                    onPositive.invoke();
                }
                dialog.dismiss();
                return Unit.INSTANCE;

            }
            default: {
                OptionsDialogFragment dialog = this.dialog;
                Function0 onNegative = dialog.getConfirmCancelPair().negative;
                if (onNegative != null) {
                    onNegative.invoke();
                }
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
