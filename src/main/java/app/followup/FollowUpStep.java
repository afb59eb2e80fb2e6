/*
 * Three follow-up steps in order, DETAIL, CHANNELS, SUCCESS, with entries built once from
 * values().
 */
package app.followup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FollowUpStep {
    DETAIL,
    CHANNELS,
    SUCCESS;

    private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
