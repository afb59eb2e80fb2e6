/*
 * Maps e0_2 ordinals to case numbers, IN_VARIANCE 1 and INVARIANT 2; every other slot stays 0.
 */
package kotlin.descriptor;

import N9.e0_2;

public abstract class t_2 {
    public static final int[] $SwitchMap$N9$e0_2;

    static {
        int[] map = new int[e0_2.values().length];
        try {
            map[e0_2.IN_VARIANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[e0_2.INVARIANT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$N9$e0_2 = map;
    }
}
