/*
 * Two payment-awaiting outcomes; getEntries returns a list built once from values(), so
 * WRONG_AWAITING_ID is at index 0 and PAYMENT_FAILURE at index 1.
 */
package app.checkout.coupon;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PaymentAwaitingStatus {
    WRONG_AWAITING_ID,
    PAYMENT_FAILURE;

    private static final EnumEntries<PaymentAwaitingStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentAwaitingStatus> getEntries() {
        return entries;
    }
}
