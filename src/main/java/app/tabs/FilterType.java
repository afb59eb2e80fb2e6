/*
 * Enumerates three filters, each with a zero-based position equal to its ordinal. FilterTabAdapter
 * compares a pager position with this value to pick the page to build.
 */
package app.tabs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterType {
    ALL(0),
    APPOINTMENT(1),
    ORDER(2);

    private static final EnumEntries<FilterType> entries = EnumEntriesKt.enumEntries(values());
    private final int position;

    FilterType(int position) {
        this.position = position;
    }

    public static EnumEntries<FilterType> getEntries() {
        return entries;
    }

    public final int getPosition() {
        return this.position;
    }
}
