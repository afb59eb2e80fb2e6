/*
 * Provides one shared INSTANCE built with type 3, which BusinessFailureException maps to the
 * message RequestPaymentChannelsException.
 */
package app.checkout.coupon;

public final class ModelTypeMismatchException extends BusinessFailureException {
    public static final ModelTypeMismatchException INSTANCE;

    static {
        ModelLookupFailureReason reason = ModelLookupFailureReason.NOT_EXIST;
        INSTANCE = new ModelTypeMismatchException(3);
    }

    public ModelTypeMismatchException(int type) {
        super(type);
    }
}
