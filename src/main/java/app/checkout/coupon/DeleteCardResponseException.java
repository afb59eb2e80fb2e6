/*
 * Provides one shared INSTANCE whose message, DeleteCardResponseException, goes straight through
 * the String constructor instead of the int type mapping.
 */
package app.checkout.coupon;

public final class DeleteCardResponseException extends BusinessFailureException {
    public static final DeleteCardResponseException INSTANCE;

    static {
        DeleteCardFailureReason reason = DeleteCardFailureReason.DELETE_CARD_FAILURE;
        INSTANCE = new DeleteCardResponseException("DeleteCardResponseException");
    }

    public DeleteCardResponseException(String message) {
        super(message);
    }
}
