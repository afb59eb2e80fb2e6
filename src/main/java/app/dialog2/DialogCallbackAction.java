/*
 * Handles the two OptionsDialogFragment buttons. Mode 0 runs listener.positive and any other mode
 * runs listener.negative, each only when non-null. Both paths then dismiss the fragment and return
 * Unit.INSTANCE.
 */
package app.dialog2;

import I8.a_2;
import kotlin.Unit;

public final class DialogCallbackAction implements a_2 {
    public final int mode;
    public final OptionsDialogFragment owner;
    public DialogCallbackAction(OptionsDialogFragment owner, int arity) {
        this.mode = arity;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                OptionsDialogFragment fragment = owner;
                a_2 callback = fragment.listener.positive;
                if (callback != null) {
                    callback.invoke();
                }

                // Dismissal happens even when the callback is null, so a button with no action
                // still closes the dialog.
                fragment.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                OptionsDialogFragment fragment2 = owner;
                a_2 callback2 = fragment2.listener.negative;
                if (callback2 != null) {
                    callback2.invoke();
                }

                fragment2.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
