/*
 * Maps SelectorIndex ordinals to switch case numbers: PRIMARY to 1, SECONDARY to 2, any other
 * constant to 0. A constant missing at run time leaves its slot at 0 instead of failing class
 * initialisation.
 */
package app.payment.checkout;

import com.galvara.core.model.payment.SelectorIndex;

// Ordinal lookup table used by switches over SelectorIndex.
public abstract class SelectorIndexWhenMappings {
    public static final int[] $SwitchMap$com$galvara$core$model$payment$SelectorIndex;

    static {
        int[] map = new int[SelectorIndex.values().length];
        try {
            map[SelectorIndex.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SelectorIndex.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$payment$SelectorIndex = map;
    }
}
