/*
 * Zero-argument function that fires one callback of the wrapped DisplayError, chosen by kind, and
 * returns Unit. Kinds 0, 4, 7 and 10 run the action callback of a DisplayRetryableOrActionError.
 * Kinds 1, 5 and 8, and every kind outside 0 to 10 including negatives, run its retry callback.
 * Kinds 2, 3, 6 and 9 run the callback of a DisplayRetryableError.
 */
package app.coroutines2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorActionRunner implements Function0<Object> {
    public final DisplayError f$0;
    public final int kind;

    /**
     * The kind must fit the error's concrete type. Pairing kind 2 with a
     * DisplayRetryableOrActionError, say, fails the cast with ClassCastException when invoked.
     */
    public ErrorActionRunner(DisplayError displayError, int i) {
        this.kind = i;
        this.f$0 = displayError;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((DisplayRetryableOrActionError) this.f$0).actionCallback.invoke();
                return Unit.INSTANCE;
            case 1:
                ((DisplayRetryableOrActionError) this.f$0).retryCallback.invoke();
                return Unit.INSTANCE;
            case 2:
                ((DisplayRetryableError) this.f$0).getCallback().invoke();
                return Unit.INSTANCE;
            case 3:
                ((DisplayRetryableError) this.f$0).getCallback().invoke();
                return Unit.INSTANCE;
            case 4:
                ((DisplayRetryableOrActionError) this.f$0).actionCallback.invoke();
                return Unit.INSTANCE;
            case 5:
                ((DisplayRetryableOrActionError) this.f$0).retryCallback.invoke();
                return Unit.INSTANCE;
            case 6:
                ((DisplayRetryableError) this.f$0).getCallback().invoke();
                return Unit.INSTANCE;
            case 7:
                ((DisplayRetryableOrActionError) this.f$0).actionCallback.invoke();
                return Unit.INSTANCE;
            case 8:
                ((DisplayRetryableOrActionError) this.f$0).retryCallback.invoke();
                return Unit.INSTANCE;
            case 9:
                ((DisplayRetryableError) this.f$0).getCallback().invoke();
                return Unit.INSTANCE;
            case 10:
                ((DisplayRetryableOrActionError) this.f$0).actionCallback.invoke();
                return Unit.INSTANCE;
            default:
                ((DisplayRetryableOrActionError) this.f$0).retryCallback.invoke();
                return Unit.INSTANCE;
        }
    }
}
