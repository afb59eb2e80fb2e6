/*
 * A stateless BaseSingleton shared through its single INSTANCE.
 */
package app.auth2;

public final class EmptyStateHolder extends BaseSingleton {
   public static final EmptyStateHolder INSTANCE = new EmptyStateHolder();
}
