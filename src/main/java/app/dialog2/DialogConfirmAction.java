/*
 * Handles the two ConfirmationDialogFragment buttons by mode. Mode 0 casts listener.action to
 * CheckOutAction, runs it and dismisses. Any other mode dismisses without running an action.
 */
package app.dialog2;

import I8.a_2;
import P8.x_2;
import app.payment.checkout.CheckOutAction;
import com.galvara.payment.ui.DefaultCheckOutFragment;
import kotlin.Unit;

public final class DialogConfirmAction implements a_2 {
    public final int mode;
    public final ConfirmationDialogFragment dialog;
    public DialogConfirmAction(ConfirmationDialogFragment fragment, int arity) {
        this.mode = arity;
        this.dialog = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ConfirmationDialogFragment fragment = dialog;
        switch (this.mode) {
            // A null or non-CheckOutAction value throws before dismiss, which leaves the dialog
            // shown.
            case 0: {
                ((CheckOutAction)fragment.listener.action).invoke();
                fragment.dismiss();
                return unit;
            }
            default: {
                Object result = fragment.listener.result;
                x_2[] properties = DefaultCheckOutFragment.bindingDelegates;

                fragment.dismiss();
                return unit;
            }
        }
    }
}
