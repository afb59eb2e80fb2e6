/*
 * Holds six booleans and three u_2 links, and its constructor takes a mask that swaps chosen
 * arguments for defaults. k is the one shared instance.
 */
package kotlin.descriptor;

public final class u_2 {
    public static final u_2 k;
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final u_2 f;
    public final boolean g;
    public final u_2 h;
    public final u_2 i;
    public final boolean j;

    static {
        // Mask 1023 sets bits 0 to 9. That makes a, b and g true, makes c, d, e and j false, and
        // leaves f, h and i null.
        u_2 base = new u_2(false, false, false, false, false, null, false, null, null, 1023);
        u_2 flags;
        // Mask 988 sets bits 2 to 4 and 6 to 9, but not 0, 1 or 5. So a and b stay false and f
        // stays base, g becomes true, h and i copy base, and j is false.
        flags = new u_2(false, false, false, false, false, base, false, null, null, 988);
        k = flags;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public u_2(boolean a, boolean b, boolean c, boolean d, boolean e, u_2 f, boolean g, u_2 h, u_2 i, int mask) {
        if ((mask & 1) != 0) {
            a = true;
        }
        if ((mask & 2) != 0) {
            b = true;
        }
        if ((mask & 4) != 0) {
            c = false;
        }
        if ((mask & 8) != 0) {
            d = false;
        }
        if ((mask & 0x10) != 0) {
            e = false;
        }
        if ((mask & 0x20) != 0) {
            f = null;
        }
        boolean resolvedG = (mask & 0x40) != 0 ? true : g;
        u_2 resolvedH = (mask & 0x80) != 0 ? f : h;
        u_2 resolvedI = (mask & 0x100) != 0 ? f : i;
        // j takes no argument: it is true only when bit 9 (0x200) is clear.
        boolean resolvedJ = (mask & 0x200) == 0;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = resolvedG;
        this.h = resolvedH;
        this.i = resolvedI;
        this.j = resolvedJ;
    }
}
