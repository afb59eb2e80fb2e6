/*
 * Callback taking named values, class ids and descriptors; p returns another n and m returns an o.
 */
package kotlin.descriptor;

public interface n {
    void n(w9.g name, B9.f descriptor);

    void l();

    o m(w9.g name);

    void o(w9.g name, w9.b_2 classId, w9.g entryName);

    n p(w9.b_2 classId, w9.g name);

    void q(w9.g name, Object value);
}
