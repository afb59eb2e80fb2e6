/*
 * Holds three HashMap references, a, b and c, fixed at construction; the maps themselves remain
 * mutable.
 */
package kotlin.descriptor;

import java.util.HashMap;

public final class a_2 {
    public final HashMap a;
    public final HashMap b;
    public final HashMap c;

    public a_2(HashMap a, HashMap b, HashMap c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
