/*
 * Builds a table from J9.a_2 ordinals to case numbers: PROPERTY_GETTER 1, PROPERTY_SETTER 2 and
 * PROPERTY 3. Every other ordinal stays 0.
 */
package kotlin.descriptor;

public abstract class d {
    public static final int[] $SwitchMap$J9$a_2;

    static {
        int[] map = new int[J9.a_2.values().length];
        try {
            map[J9.a_2.PROPERTY_GETTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[J9.a_2.PROPERTY_SETTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[J9.a_2.PROPERTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$J9$a_2 = map;
    }
}
