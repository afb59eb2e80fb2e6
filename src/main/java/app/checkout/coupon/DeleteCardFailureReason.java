/*
 * Single-constant enum; getEntries returns a list built once from values(), so it holds exactly
 * DELETE_CARD_FAILURE.
 */
package app.checkout.coupon;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DeleteCardFailureReason {

    DELETE_CARD_FAILURE;

    private static final EnumEntries<DeleteCardFailureReason> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DeleteCardFailureReason> getEntries() {
        return entries;
    }
}
