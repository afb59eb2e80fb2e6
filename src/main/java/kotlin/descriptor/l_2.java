/*
 * Holds eight shared k instances, one for each E9.c_2 constant from BOOLEAN through DOUBLE,
 * created once when the class initialises. toString delegates to g.h.
 */
package kotlin.descriptor;

public abstract class l_2 {
    public static final k a = new k(E9.c_2.BOOLEAN);
    public static final k b = new k(E9.c_2.CHAR);
    public static final k c = new k(E9.c_2.BYTE);
    public static final k d = new k(E9.c_2.SHORT);
    public static final k e = new k(E9.c_2.INT);
    public static final k f = new k(E9.c_2.FLOAT);
    public static final k g_2 = new k(E9.c_2.LONG);
    public static final k h = new k(E9.c_2.DOUBLE);

    @Override
    public final String toString() {
        return g.h(this);
    }
}
