/*
 * Single pin setup error. Its entries list is built once at class load and reused.
 */
package registration;


import kotlin.enums.EnumEntries;

public enum PinSetupError {
    PIN_MISMATCH;

    private static final EnumEntries<PinSetupError> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PinSetupError> getEntries() {
        return $ENTRIES;
    }
}
