/*
 * Three field states: blank, invalid or passing. The states are also exposed as a Kotlin entries
 * list built once.
 */
package app.phone;


public enum FieldStatus {
    BLANK,
    INVALID,
    PASS;

    private static final kotlin.enums.EnumEntries<FieldStatus> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<FieldStatus> getEntries() {
        return $ENTRIES;
    }
}
