/*
 * Builds, once at class load, an array indexed by ManageDeliveryType ordinal that holds 1 for ADD,
 * 2 for EDIT and 0 for any other constant.
 */
package address;

import com.galvara.core.model.payment.ManageDeliveryType;

// Maps ManageDeliveryType ordinals to switch case indexes.
public abstract class ManageDeliveryTypeMapping {
    public static final int[] $SwitchMap$com$galvara$core$model$payment$ManageDeliveryType;

    static {
        int[] cases = new int[ManageDeliveryType.values().length];
        try {
            // Each entry is guarded by NoSuchFieldError, so the table still builds if that
            // constant is missing from the enum at run time.
            cases[ManageDeliveryType.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ManageDeliveryType.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$payment$ManageDeliveryType = cases;
    }
}
