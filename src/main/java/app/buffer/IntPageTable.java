/*
 * Spreads a flat int index over a list of pages, which BufferPool recycles on reset.
 */
package app.buffer;

import java.util.ArrayList;

// Values are stored in pages of 768 ints.
public final class IntPageTable {

    public ArrayList pages;

    public IntPageTable() {
    }

    public final int get(int index) {
        // Index 1000 reads page 1, slot 232; a page not yet in the list throws
        // IndexOutOfBoundsException.
        int[] page = (int[]) this.pages.get(index / 768);
        return page[index % 768];
    }

    public final void set(int index, int value) {
        int[] page = (int[]) this.pages.get(index / 768);
        page[index % 768] = value;
    }

}
