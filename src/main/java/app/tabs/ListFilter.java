/*
 * Three list filters, each carrying the page position that FilterPagerAdapter compares against.
 * The positions 0 to 2 equal the ordinals, which the adapter uses as item ids.
 */
package app.tabs;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ListFilter {
    ALL(0),
    APPOINTMENT(1),
    ORDER(2);

    private static final EnumEntries<ListFilter> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int position;

    private ListFilter(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }

    public static EnumEntries<ListFilter> getEntries() {
        return ENTRIES;
    }
}
