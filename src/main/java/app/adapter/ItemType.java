/*
 * Two item kinds, ADD and IMAGE, with int codes 0 and 1 returned by getType; entries is built once
 * from values().
 */
package app.adapter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemType {
    ADD(0),
    IMAGE(1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int type;

    ItemType(int i) {
        this.type = i;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getType() {
        return this.type;
    }
}
