/*
 * Maps mode to one of two ErrorRetryActionDialog callbacks and returns Unit.INSTANCE. Mode 0 calls
 * onDismiss and any other mode calls onAction. Neither path checks for null or dismisses the
 * dialog itself.
 */
package app.dialog2;

import I8.a_2;
import kotlin.Unit;

public final class PairCallbackAction implements a_2 {
    public final int mode;
    public final ErrorRetryActionDialog owner;
    public PairCallbackAction(ErrorRetryActionDialog owner, int arity) {
        this.mode = arity;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                owner.onDismiss.invoke();
                return Unit.INSTANCE;
            }
            default: {
                owner.onAction.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
