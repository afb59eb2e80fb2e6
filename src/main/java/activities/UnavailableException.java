/*
 * API error with the message "unavailable", also offered as the shared instance UNAVAILABLE.
 */
package activities;

public final class UnavailableException extends ApiException {
    public static final UnavailableException UNAVAILABLE = new UnavailableException("unavailable");

    public UnavailableException(String message) {
        super(message);
    }
}
