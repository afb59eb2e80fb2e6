/*
 * Builds two static lookup tables, one per enum, each mapping a constant's ordinal to a small case
 * number: PRIMARY and DIGITAL map to 1, SECONDARY and PHYSICAL map to 2.
 */
package app.payment3;

import com.galvara.core.model.payment.ProductType;
import com.galvara.core.model.payment.SelectorIndex;

public abstract class PaymentSwitchMaps {
    public static final int[] $SwitchMap$com$galvara$core$model$payment$SelectorIndex;
    public static final int[] $SwitchMap$com$galvara$core$model$payment$ProductType;

    static {
        int[] selectorIndexMap = new int[SelectorIndex.values().length];
        // Each store sits in its own try block, so if a constant is missing from the runtime enum,
        // the resulting NoSuchFieldError is swallowed. That slot, like any unlisted constant,
        // stays at 0, and class initialisation does not fail.
        try {
            selectorIndexMap[SelectorIndex.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            selectorIndexMap[SelectorIndex.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$payment$SelectorIndex = selectorIndexMap;
        int[] productTypeMap = new int[ProductType.values().length];
        try {
            productTypeMap[ProductType.DIGITAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.PHYSICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$payment$ProductType = productTypeMap;
    }
}
