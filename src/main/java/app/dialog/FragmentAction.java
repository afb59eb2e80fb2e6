/*
 * Forwards a click on an ActionErrorDialog to its onAction callback for action 0 and to onDismiss
 * for any other value.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0 {

    public final int action;
    public final ActionErrorDialog fragment;

    public FragmentAction(ActionErrorDialog fragment,
                          int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Neither callback is null-checked, and the dialog is not dismissed here.
        switch (this.action) {
            case 0: {
                this.fragment.onAction.invoke();
                return Unit.INSTANCE;
            }

            default: {
                this.fragment.onDismiss.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
