/*
 * Model lookup failure reasons; getEntries returns a list built once from values(), in the order
 * NOT_EXIST, MODEL_TYPE_MISMATCH, LIST_EMPTY.
 */
package app.checkout.coupon;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ModelLookupFailureReason {
    NOT_EXIST,
    MODEL_TYPE_MISMATCH,
    LIST_EMPTY;

    private static final EnumEntries<ModelLookupFailureReason> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ModelLookupFailureReason> getEntries() {
        return entries;
    }
}
