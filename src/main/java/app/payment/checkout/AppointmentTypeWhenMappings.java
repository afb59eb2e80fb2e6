/*
 * Builds a table, indexed by CheckOutPayload.AppointmentType ordinal, that maps SCHEDULED to 1 and
 * INSTANT to 2, so a switch can branch on fixed small numbers; every other constant keeps 0.
 */
package app.payment.checkout;

import com.galvara.core.model.payment.CheckOutPayload;

// Ordinal lookup table used by switches over CheckOutPayload.AppointmentType.
public abstract class AppointmentTypeWhenMappings {
    public static final int[] $SwitchMap$com$galvara$core$model$payment$CheckOutPayload$AppointmentType;

    static {
        int[] map = new int[CheckOutPayload.AppointmentType.values().length];
        // Each entry has its own try, so a constant missing at run time only leaves its own slot
        // at 0.
        try {
            map[CheckOutPayload.AppointmentType.SCHEDULED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CheckOutPayload.AppointmentType.INSTANT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$payment$CheckOutPayload$AppointmentType = map;
    }
}
