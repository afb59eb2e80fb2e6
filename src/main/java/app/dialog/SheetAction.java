/*
 * Handles the two actions of an ErrorDialog. Action 0 runs the dialog's onClose callback. Any
 * other value runs the callback in its buttonAction, when one is present, and then dismisses the
 * dialog.
 */
package app.dialog;

import callback.CallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetAction implements Function0 {

    public final int action;
    public final ErrorDialog sheet;

    public SheetAction(ErrorDialog sheet,
                                             int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        switch (action) {

            // The close branch does not call dismiss itself.
            case 0: {
                sheet.onClose.invoke();
                return Unit.INSTANCE;
            }
            default: {
                ErrorDialog errorDialog = this.sheet;
                CallbackAdapter buttonAction = errorDialog.buttonAction;
              // Kind 2 and every other kind take the same steps, so the button's callback runs
              // whatever the kind; a null callback is skipped.
              switch (buttonAction.kind) {
                    case 2: {
                        Function0 callback = buttonAction.callback;
                        if (callback != null) {
                            callback.invoke();
                        }
                        break;
                    }
                    default: {
                        Function0 callback = buttonAction.callback;
                        if (callback != null) {
                            callback.invoke();
                        }
                        break;
                    }
               }

                errorDialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
