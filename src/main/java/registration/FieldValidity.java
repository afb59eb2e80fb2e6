/*
 * Three outcomes of checking a field. The entries list is built once from values() and shared.
 */
package registration;


import kotlin.enums.EnumEntries;

public enum FieldValidity {
    BLANK, INVALID, PASS;

    private static final EnumEntries<FieldValidity> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FieldValidity> getEntries() {
        return $ENTRIES;
    }
}
