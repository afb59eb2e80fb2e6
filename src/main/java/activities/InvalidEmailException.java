/*
 * API error with the message "invalid_email", also offered as the shared instance INVALID_EMAIL.
 */
package activities;

public final class InvalidEmailException extends ApiException {
    public static final InvalidEmailException INVALID_EMAIL = new InvalidEmailException("invalid_email");

    public InvalidEmailException(String message) {
        super(message);
    }
}
