/*
 * The id fixed at construction picks one of two sort orders. Both pass the real comparison to
 * K8.a_2.c, and the descending order comes from swapping the arguments.
 */
package app.http3;

import java.nio.charset.Charset;
import java.util.Comparator;

public final class CharsetAndQualityComparator implements Comparator {
    public final int id;

    public CharsetAndQualityComparator(int id) {
        this.id = id;
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (id) {
            case 0:
                // Charsets, ascending
                return K8.a_2.c(K0.g.i((Charset) o), K0.g.i((Charset) o1));
            default:
                // Pairs by their second value, descending
                return K8.a_2.c((Float) ((u8.m) o1).b, (Float) ((u8.m) o).b);
        }
    }
}
