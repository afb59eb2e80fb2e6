/*
 * AuthState subclass with no fields of its own, reached through the shared INSTANCE constant.
 */
package auth;

public final class EmptyValue extends AuthState {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
