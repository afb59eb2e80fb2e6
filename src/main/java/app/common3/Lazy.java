/*
 * Reads a value that may be deferred, and reports whether that value already exists.
 */
package app.common3;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
