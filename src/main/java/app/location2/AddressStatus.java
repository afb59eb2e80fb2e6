/*
 * Single-constant status enum whose entries list is built once when the class loads.
 */
package app.location2;


import kotlin.enums.EnumEntries;

public enum AddressStatus {
    ADDRESS_UNAVAILABLE;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
