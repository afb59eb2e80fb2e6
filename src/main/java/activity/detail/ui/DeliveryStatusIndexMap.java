/*
 * Builds a table indexed by DeliveryStatus ordinal that maps PACKING, DELIVERY, DELIVERED and
 * CANCELED to 1 through 4, so a switch can branch on an int.
 */
package activity.detail.ui;

import com.galvara.core.model.order.DeliveryStatus;

public abstract class DeliveryStatusIndexMap {
    public static final int[] $SwitchMap$com$galvara$core$model$order$DeliveryStatus;

    static {
        int[] iArr = new int[DeliveryStatus.values().length];
        // Each NoSuchFieldError catch lets the table still build when a constant is absent at run
        // time; that slot, like any unlisted ordinal, stays 0.
        try {
            iArr[DeliveryStatus.PACKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DeliveryStatus.DELIVERY.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[DeliveryStatus.DELIVERED.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[DeliveryStatus.CANCELED.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        $SwitchMap$com$galvara$core$model$order$DeliveryStatus = iArr;
    }
}
