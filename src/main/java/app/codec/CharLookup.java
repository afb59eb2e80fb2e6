/*
 * Node holding a symbol, a table and a list of child entries. The constructor also checks each of
 * the 256 possible symbol values, looking for the one child whose symbol matches.
 */
package app.codec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CharLookup {
    public final ArrayList entries;
    public final char symbol;
    public final Object table;

    public CharLookup(char c, List list, ArrayList arrayList) {
        this.symbol = c;
        this.table = list;
        this.entries = arrayList;
        // Index entries by symbol; a symbol shared by several entries maps to null.
        Object[] array = new CharLookup[256];
        int index = 0;
        while (index < 256) {
            Iterator iterator = this.entries.iterator();
            int found = 0;
            Object result = null;
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                // Every element of entries is cast to CharLookup, so the list must hold only
                // CharLookup objects.
                if (((CharLookup) entry).symbol == index) {
                    // A second match ends the scan with null. If two children both use 'a', index
                    // 97 gets null, while a single match keeps that child.
                    if (found != 0) {
                        result = null;
                        break;
                    }
                    found = 1;
                    result = entry;
                }
            }
            array[index] = result;
            index++;
        }
    }
}
