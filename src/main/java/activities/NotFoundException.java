/*
 * API error with the message "not_found", also offered as the shared instance NOT_FOUND.
 */
package activities;

public final class NotFoundException extends ApiException {
    public static final NotFoundException NOT_FOUND = new NotFoundException("not_found");

    public NotFoundException(String message) {
        super(message);
    }
}
