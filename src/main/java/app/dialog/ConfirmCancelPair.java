/*
 * Holds a positive and a negative callback. DialogCancelAction null-checks each one, so either may
 * be null there.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

public final class ConfirmCancelPair {

    public final Function0 positive;

    public final Function0 negative;


    public ConfirmCancelPair(Function0 positive,
                             Function0 negative) {
        this.positive = positive;
        this.negative = negative;
    }
}
