/*
 * Shares a mutable static slot for cached ReflectedMethods, plus EMPTY_METHODS, whose three
 * methods are all null.
 */
package app.coroutines;

public abstract class ReflectionCache {
    public static ReflectedMethods cachedMethods;
    public static final ReflectedMethods EMPTY_METHODS = new ReflectedMethods(null, null, null);

    public static final void warmUpInteger(int i) {
        new Integer(i);
    }
}
