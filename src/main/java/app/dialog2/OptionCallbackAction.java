/*
 * Handles the two ConfirmationDialogFragment2 buttons. Mode 0 runs listener.positive and any other
 * mode runs listener.negative, each skipped when null. The fragment is dismissed afterwards in
 * both cases, and invoke returns Unit.INSTANCE.
 */
package app.dialog2;

import I8.a_2;
import kotlin.Unit;

public final class OptionCallbackAction implements a_2 {
    public final int mode;
    public final ConfirmationDialogFragment2 owner;
    public OptionCallbackAction(ConfirmationDialogFragment2 fragment, int arity) {
        this.mode = arity;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                a_2 action = owner.listener.positive;
                if (action != null) {
                    action.invoke();
                }
                // The callback runs before dismiss, so an exception from it leaves the fragment
                // open.
                owner.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                a_2 action = owner.listener.negative;
                if (action != null) {
                    action.invoke();
                }
                owner.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
