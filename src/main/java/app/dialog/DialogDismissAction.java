/*
 * Handles the buttons of a ConfirmationDialogFragment. Action 0 runs the fragment's args.action as
 * a CheckoutFragmentAction and then dismisses; any other value only dismisses.
 */
package app.dialog;

import com.galvara.payment.ui.DefaultCheckOutFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import app.payment3.CheckoutFragmentAction;

public final class DialogDismissAction implements Function0 {

    public final int action;
    public final ConfirmationDialogFragment dialog;

    public DialogDismissAction(ConfirmationDialogFragment dialog,
                               int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ConfirmationDialogFragment dialog = this.dialog;
        switch (this.action) {
            // args.action is cast without a type check, so any other type throws
            // ClassCastException before dismiss, which leaves the dialog open.
            case 0: {
                ((CheckoutFragmentAction) dialog.args.action).invoke();
                dialog.dismiss();
                return unit;

            }
            default: {
                Object extra = dialog.args.extra;
                KProperty[] delegatedProperties = DefaultCheckOutFragment.delegatedProperties;
                dialog.dismiss();
                return unit;
            }
        }
    }
}
