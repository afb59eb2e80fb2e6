/*
 * Pools reusable buffers whose type is chosen by kind: 0 makes IntPageTables, 1 makes 768-int
 * arrays filled with -1, 2 makes 2048-char arrays, and any other kind makes 4096-byte arrays.
 * newInstance builds a fresh object and resetInstance readies a returned one for reuse, while
 * capacity goes to ObjectPool.
 */
package app.buffer;

import app.collections.ArrayUtils;
import app.pool.ObjectPool;

import java.util.ArrayList;

public final class BufferPool extends ObjectPool {

    public final int kind;

    public BufferPool(int capacity, int kind) {
        super(capacity);
        this.kind = kind;
    }

    @Override
    public Object resetInstance(Object instance) {
        switch (kind) {
            case 0: {
                IntPageTable table = (IntPageTable) instance;
                ArrayList pages = table.pages;

                // Each page goes back to the shared int-array pool before the list is cleared, so
                // pages are reused instead of dropped.
                for (int[] intArray : (ArrayList<int[]>) pages)
                    BufferPools.intArrayPool.recycle(intArray);

                pages.clear();
                return table;
            }
            case 1: {
                int[] array = (int[]) instance;
                ArrayUtils.fill(array, -1, 0, 6);
                return array;
            }
            default:
                return instance;
        }
    }

    @Override
    public final Object newInstance() {
        switch (kind) {
            case 0: {
                IntPageTable table = new IntPageTable();
                table.pages = new ArrayList();
                return table;
            }
            case 1: {
                int[] array = new int[768];

                for (int i = 0; i < 768; ++i)
                    array[i] = -1;

                return array;
            }
            case 2:
                return new char[2048];
            default:
                return new byte[4096];
        }
    }

}
