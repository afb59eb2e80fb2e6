/*
 * Callback taking values, class ids and descriptors; K returns an n.
 */
package kotlin.descriptor;

public interface o {
    void l();

    void I(w9.b_2 classId, w9.g name);

    n K(w9.b_2 classId);

    void d0(B9.f descriptor);

    void c0(Object value);
}
