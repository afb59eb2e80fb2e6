/*
 * Runs the actions of a WaitingVerificationEmailDialog. Action 0 passes the dialog's email to its
 * binder and then dismisses, 1 only dismisses, and any other value dismisses and then runs
 * onCancel.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogAction implements Function0 {

    public final int action;
    public final WaitingVerificationEmailDialog dialog;

    public DialogAction(WaitingVerificationEmailDialog dialog,
                        int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                WaitingVerificationEmailDialog dialog = this.dialog;
                // The binder is called before dismiss, so an exception from it leaves the dialog
                // open.
                Function1 binder = dialog.getBinder();
                binder.invoke(dialog.getEmail());
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                this.dialog.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                WaitingVerificationEmailDialog dialog = this.dialog;
                dialog.dismiss();
                // onCancel is invoked without a null check, unlike the callbacks in the other
                // dialog actions.
                Function0 onCancel = dialog.getOnCancel();
                onCancel.invoke();
                return Unit.INSTANCE;
            }
        }
    }

}
