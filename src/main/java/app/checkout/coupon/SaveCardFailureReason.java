/*
 * Single-constant enum; getEntries returns a list built once from values(), holding only
 * SAVE_CARD_FAILURE.
 */
package app.checkout.coupon;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SaveCardFailureReason {
    SAVE_CARD_FAILURE;

    private static final EnumEntries<SaveCardFailureReason> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SaveCardFailureReason> getEntries() {
        return entries;
    }
}
