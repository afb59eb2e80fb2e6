/*
 * Zero-argument callback for a waiting-email dialog. It always dismisses the dialog and returns
 * Unit; the action code decides whether a resend happens first.
 */
package app.privilege.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivilegeDismissAction implements Function0 {

    public final int action;

    public final LegacyWaitingEmailDialog dialog;

    public PrivilegeDismissAction(final LegacyWaitingEmailDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        switch (action) {
            case 0:
                // Resend, then close the dialog
                dialog.onResendClick.invoke(dialog.item);
                dialog.dismiss();
                return Unit.INSTANCE;
            // Any action other than 0 only closes the dialog.
            default:
                dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
