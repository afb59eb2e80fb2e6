/*
 * Single-constant enum; getEntries returns a list built once from values(), holding only
 * NOT_EXIST.
 */
package app.checkout.coupon;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PaymentChannelFailureReason {
    NOT_EXIST;

    private static final EnumEntries<PaymentChannelFailureReason> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentChannelFailureReason> getEntries() {
        return entries;
    }
}
