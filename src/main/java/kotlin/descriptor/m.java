/*
 * Builds a table from V8.k ordinals to case numbers 1 through 8, in the order BOOLEAN, CHAR, BYTE,
 * SHORT, INT, FLOAT, LONG, DOUBLE.
 */
package kotlin.descriptor;

public abstract class m {
    public static final int[] $SwitchMap$V8$k;

    static {
        int[] map = new int[V8.k.values().length];
        // Each store sits in its own try. A constant absent at run time throws NoSuchFieldError,
        // which leaves only that slot 0 and lets the other stores still run.
        try {
            map[V8.k.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[V8.k.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[V8.k.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[V8.k.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[V8.k.INT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[V8.k.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[V8.k.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[V8.k.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$V8$k = map;
    }
}
