/*
 * Three severity levels, WARNING, ERROR and HIDDEN, whose entries are built once for getEntries.
 */
package app.common3;


import kotlin.enums.EnumEntries;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;

    private static final EnumEntries<Severity> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Severity> getEntries() {
        return ENTRIES;
    }
}
