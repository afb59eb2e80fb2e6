/*
 * An enum of two edges that exposes a read-only EnumEntries list, built once from values().
 */
package app.ui.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum Edge {

    START,
    END;

    private static final EnumEntries<Edge> entries = EnumEntriesKt.enumEntries(values());


    public static EnumEntries<Edge> getEntries() {
        return entries;
    }
}
