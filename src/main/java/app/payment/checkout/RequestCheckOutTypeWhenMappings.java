/*
 * Builds a table indexed by RequestCheckOutType ordinal: FOLLOW_UP_SELF_PAY,
 * FOLLOW_UP_ALL_CHANNEL, ORDER and PROGRAM get 1 to 4 in that order, and every other constant
 * keeps 0, so a switch can use those fixed numbers as case labels.
 */
package app.payment.checkout;

import com.galvara.core.model.payment.RequestCheckOutType;

// Ordinal lookup table used by switches over RequestCheckOutType.
public abstract class RequestCheckOutTypeWhenMappings {
    public static final int[] $SwitchMap$com$galvara$core$model$payment$RequestCheckOutType;

    static {
        int[] map = new int[RequestCheckOutType.values().length];
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // that leaves only its slot at 0.
        try {
            map[RequestCheckOutType.FOLLOW_UP_SELF_PAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RequestCheckOutType.FOLLOW_UP_ALL_CHANNEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RequestCheckOutType.ORDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[RequestCheckOutType.PROGRAM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$payment$RequestCheckOutType = map;
    }
}
