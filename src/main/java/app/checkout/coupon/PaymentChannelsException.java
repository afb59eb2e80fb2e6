/*
 * Provides one shared INSTANCE whose message, RequestPaymentChannelsException, is passed directly
 * through the String constructor rather than chosen by type.
 */
package app.checkout.coupon;

public final class PaymentChannelsException extends BusinessFailureException {
    public static final PaymentChannelsException INSTANCE;

    static {
        PaymentChannelFailureReason reason = PaymentChannelFailureReason.NOT_EXIST;
        INSTANCE = new PaymentChannelsException("RequestPaymentChannelsException");
    }

    public PaymentChannelsException(String message) {
        super(message);
    }
}
