/*
 * Holds the same mapping as DeliveryStatusIndexMap: PACKING, DELIVERY, DELIVERED and CANCELED
 * become 1 to 4 at their ordinals, and every other slot stays 0.
 */
package activity.detail.ui;

import com.galvara.core.model.order.DeliveryStatus;

public abstract class DeliveryStatusOrdinalMap {
    public static final int[] $SwitchMap$com$galvara$core$model$order$DeliveryStatus;

    static {
        int[] iArr = new int[DeliveryStatus.values().length];
        // A missing constant raises NoSuchFieldError, which is swallowed so the other entries are
        // still filled.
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
