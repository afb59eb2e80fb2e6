/*
 * Runs one of three VerificationEmailDialog actions, chosen by mode, and returns Unit.INSTANCE.
 * Mode 0 passes the dialog's email to onResend and then dismisses. Mode 1 only dismisses. Any
 * other mode dismisses first and then calls onCancel.
 */
package app.dialog2;

import I8.a_2;
import kotlin.Unit;

public final class DialogButtonAction implements a_2 {
    public final int mode;
    public final VerificationEmailDialog owner;
    public DialogButtonAction(VerificationEmailDialog dialog, int arity) {
        this.mode = arity;
        this.owner = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                VerificationEmailDialog dialog = owner;
                dialog.onResend.invoke(dialog.email);
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                owner.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                VerificationEmailDialog dialog2 = owner;
                // Here dismissal comes before the callback, the reverse of mode 0.
                dialog2.dismiss();
                dialog2.onCancel.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
