/*
 * Runs one of two button actions of a PrivilegeStatusActionDialogFragment: action 0 uses the
 * primary button and any other value uses the secondary one.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonClickAction implements Function0 {

    public final int action;
    public final PrivilegeStatusActionDialogFragment dialog;

    public ButtonClickAction(PrivilegeStatusActionDialogFragment dialog,
                             int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Both branches dismiss the dialog first and only then call the button's onClick, so the
        // callback runs after dismissal. A null onClick is skipped.
        switch (this.action) {
            case 0: {
                PrivilegeStatusActionDialogFragment dialog =
                this.dialog;
        dialog.dismiss();
        Function0 onClick = dialog.getPrimaryButton().getOnClick();
         if (onClick != null) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
            }
            default: {
                PrivilegeStatusActionDialogFragment dialog =
                        this.dialog;
                dialog.dismiss();
                Function0 onClick = dialog.getSecondaryButton().getOnClick();
                if (onClick != null) {
                    onClick.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
