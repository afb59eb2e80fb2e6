/*
 * Picks one shared Pool when the class loads. If the named system property reads as true, the
 * alternative implementation is used; otherwise a BufferPool built with 4096 and 2.
 */
package app.codec;

import app.buffer.BufferPool;
import app.pool.Pool;

public abstract class PoolSelector {
    public static final Pool pool;

    static {
        String property;
        Pool selected;

        property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        // A missing property counts as false, as does any value other than a case-insensitive
        // "true".
        if ((property != null ? Boolean.parseBoolean(property) : false) != false) {
            selected = new AppointmentOrderDetailContinuation();
        } else {
            selected = new BufferPool(4096, 2);
        }
        pool = selected;
    }
}
