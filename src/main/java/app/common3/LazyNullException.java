/*
 * Subclass of NullPointerException that can be built with or without a detail message.
 */
package app.common3;

public final class LazyNullException extends NullPointerException {
    public LazyNullException() {
    }

    public LazyNullException(String message) {
        super(message);
    }
}
