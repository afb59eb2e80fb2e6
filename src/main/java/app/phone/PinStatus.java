/*
 * Enum with a single PIN mismatch state. Its Kotlin entries list is built once and returned by
 * getEntries.
 */
package app.phone;


public enum PinStatus {
    PIN_MISMATCH;

    private static final kotlin.enums.EnumEntries<PinStatus> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<PinStatus> getEntries() {
        return $ENTRIES;
    }
}
