/*
 * Flags supply an int mask; toString yields the runtime subclass's simple name.
 */
package app.scope;

public abstract class BaseFlag {
    public abstract int mask();

    @Override // java.lang.Object
    public final String toString() {
        String name = getClass().getSimpleName();
        return name;
    }
}
