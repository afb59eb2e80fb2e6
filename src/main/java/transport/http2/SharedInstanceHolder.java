/*
 * Exposes one eagerly created SharedInstanceHolder through the static INSTANCE field.
 */
package transport.http2;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
