/*
 * Builds, once at class load, a table from RequestCheckOutType ordinal to a case number used to
 * switch on that enum. FOLLOW_UP_SELF_PAY to PROGRAM get 1 to 4, and any other constant keeps the
 * array default 0.
 */
package app.payment3;

import com.galvara.core.model.payment.RequestCheckOutType;

public abstract class CheckOutTypeMapping {
    public static final int[] $SwitchMap$com$galvara$core$model$payment$RequestCheckOutType;

    // Maps each checkout type to its switch case; constants missing at runtime are skipped.
    static {
        // The array is sized from values(), so every ordinal indexes it.
        int[] mapping = new int[RequestCheckOutType.values().length];
        try {
            mapping[RequestCheckOutType.FOLLOW_UP_SELF_PAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RequestCheckOutType.FOLLOW_UP_ALL_CHANNEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RequestCheckOutType.ORDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RequestCheckOutType.PROGRAM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$payment$RequestCheckOutType = mapping;
    }
}
