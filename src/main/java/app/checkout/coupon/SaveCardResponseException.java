/*
 * Provides one shared INSTANCE whose message, SaveCardResponseException, goes straight through the
 * String constructor instead of the int type mapping.
 */
package app.checkout.coupon;

public final class SaveCardResponseException extends BusinessFailureException {
    public static final SaveCardResponseException INSTANCE;

    static {
        SaveCardFailureReason reason = SaveCardFailureReason.SAVE_CARD_FAILURE;
        INSTANCE = new SaveCardResponseException("SaveCardResponseException");
    }

    public SaveCardResponseException(String message) {
        super(message);
    }
}
