/*
 * Provides one shared INSTANCE, created once with type 3, so its message resolves to
 * RequestPaymentChannelsException in BusinessFailureException.
 */
package app.checkout.coupon;

public final class ModelNotExistException extends BusinessFailureException {
    public static final ModelNotExistException INSTANCE;

    static {
        ModelLookupFailureReason reason = ModelLookupFailureReason.NOT_EXIST;
        INSTANCE = new ModelNotExistException(3);
    }

    public ModelNotExistException(int type) {
        super(type);
    }
}
