/*
 * Lists the three modes SYNCHRONIZED, PUBLICATION and NONE, and builds their Kotlin EnumEntries
 * once for getEntries.
 */
package app.common3;


import kotlin.enums.EnumEntries;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final EnumEntries<LazyThreadSafetyMode> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LazyThreadSafetyMode> getEntries() {
        return ENTRIES;
    }
}
