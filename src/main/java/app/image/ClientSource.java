/*
 * Client source codes: getValue maps INTERNAL to 100 and GOOGLE to 200, and the entries list is
 * built once when the class loads.
 */
package app.image;


import kotlin.enums.EnumEntries;

public enum ClientSource {
    INTERNAL(100),
    GOOGLE(200);

    private static final EnumEntries $ENTRIES;
    private final int value;

    static {
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    private ClientSource(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
