/*
 * Provides one shared INSTANCE built with type 3, which BusinessFailureException maps to the
 * message RequestPaymentChannelsException.
 */
package app.checkout.coupon;

public final class ModelListEmptyException extends BusinessFailureException {
    public static final ModelListEmptyException INSTANCE;

    static {
        ModelLookupFailureReason reason = ModelLookupFailureReason.NOT_EXIST;
        INSTANCE = new ModelListEmptyException(3);
    }

    public ModelListEmptyException(int type) {
        super(type);
    }
}
