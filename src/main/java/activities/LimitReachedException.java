/*
 * API error with the message "limit_reached", also offered as the shared instance LIMIT_REACHED.
 */
package activities;

public final class LimitReachedException extends ApiException {
    public static final LimitReachedException LIMIT_REACHED = new LimitReachedException("limit_reached");

    public LimitReachedException(String message) {
        super(message);
    }
}
