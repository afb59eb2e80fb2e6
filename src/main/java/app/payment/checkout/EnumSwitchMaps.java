/*
 * Builds two tables that map an enum ordinal to a small case number. For SelectorIndex, PRIMARY
 * maps to 1 and SECONDARY to 2. For ProductType, DIGITAL maps to 1 and PHYSICAL to 2. Any other
 * constant keeps 0. Each table is sized to its enum's constant count at runtime, so a switch can
 * index it by ordinal. Each NoSuchFieldError is caught, so a constant missing at runtime leaves
 * its slot at 0 without stopping the rest.
 */
package app.payment.checkout;

import com.galvara.core.model.payment.ProductType;
import com.galvara.core.model.payment.SelectorIndex;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$galvara$core$model$payment$SelectorIndex;
    public static final int[] $SwitchMap$com$galvara$core$model$payment$ProductType;

    static {
        int[] selectorIndexMap = new int[SelectorIndex.values().length];
        try {
            selectorIndexMap[SelectorIndex.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            selectorIndexMap[SelectorIndex.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$galvara$core$model$payment$SelectorIndex = selectorIndexMap;
        int[] productTypeMap = new int[ProductType.values().length];
        try {
            productTypeMap[ProductType.DIGITAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            productTypeMap[ProductType.PHYSICAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$galvara$core$model$payment$ProductType = productTypeMap;
    }
}
