/*
 * Handles the primary and secondary buttons of a PrivilegeStatusDialogFragment. Mode 0 uses
 * getPrimaryButtonModel and any other mode uses getSecondaryButtonModel. Each path dismisses the
 * fragment first, then runs the model's onClick when it is non-null, and returns Unit.INSTANCE.
 */
package app.dialog2;

import I8.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetCallbackAction implements a_2 {
    public final int mode;
    public final PrivilegeStatusDialogFragment owner;
    public SheetCallbackAction(PrivilegeStatusDialogFragment owner, int arity) {
        this.mode = arity;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                PrivilegeStatusDialogFragment fragment = owner;
                // Dismissal comes before the callback, so the fragment closes even when onClick is
                // null or throws.
                fragment.dismiss();
                Function0<Unit> callback = fragment.getPrimaryButtonModel().getOnClick();
                if (callback != null) {
                    callback.invoke();
                }

                return Unit.INSTANCE;
            }
            default: {
                PrivilegeStatusDialogFragment fragment2 = owner;
                fragment2.dismiss();
                Function0<Unit> callback2 = fragment2.getSecondaryButtonModel().getOnClick();
                if (callback2 != null) {
                    callback2.invoke();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
