/*
 * Shared pools, each of capacity 1000, for 768-int arrays and paged int tables.
 */
package app.buffer;

public abstract class BufferPools {

    public static final BufferPool intArrayPool = new BufferPool(1000, 1);
    public static final BufferPool pageTablePool = new BufferPool(1000, 0);

}
