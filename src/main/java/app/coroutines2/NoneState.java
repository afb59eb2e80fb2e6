/*
 * Field-less singleton DisplayError. Use INSTANCE, since no instance holds data that could tell it
 * apart from another.
 */
package app.coroutines2;

public final class NoneState extends DisplayError {
    public static final NoneState INSTANCE = new NoneState();
}
