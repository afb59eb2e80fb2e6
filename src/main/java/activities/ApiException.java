/*
 * Abstract checked base for API errors, built with or without a message.
 */
package activities;

public abstract class ApiException extends Exception {
    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }
}
