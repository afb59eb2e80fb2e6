/*
 * Runs one of two ErrorDialog button behaviours, chosen by mode, and returns Unit.INSTANCE. Mode 0
 * calls the dialog's onRetry and leaves the dialog open. Any other mode runs the tintResource
 * action, if one is set, and then dismisses the dialog.
 */
package app.dialog2;

import I8.a_2;
import kotlin.Unit;

public final class ActionDispatcher implements a_2 {
    public final int mode;
    public final ErrorDialog owner;
    public ActionDispatcher(ErrorDialog dialog, int arity) {
        this.mode = arity;
        this.owner = dialog;
    }

    @Override
    public final Object invoke() {
        a_2 action1;
        a_2 action2;
        switch (this.mode) {
            case 0: {
                owner.onRetry.invoke();
                return Unit.INSTANCE;
            }
            default: {
                ErrorDialog dialog = owner;

                // Kind 16 and every other kind both run tintResource.action when it is non-null,
                // so kind does not change the outcome.
                switch (dialog.tintResource.kind){
                    case 16:{
                        action2 = dialog.tintResource.action;
                        if(action2 != null){
                            action2.invoke();
                        }
                        break;
                    }
                    default: {
                        action1 = dialog.tintResource.action;
                        if(action1 != null){
                            action1.invoke();
                        }
                        break;
                    }
                }

                // Dismissal follows the action, so an exception from the action leaves the dialog
                // open.
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
