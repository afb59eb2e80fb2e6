/*
 * Lists checkout validation reasons in a fixed order. entries wraps values() once in a Kotlin
 * EnumEntries list, so getEntries returns that same list, starting with DELIVERY_OPTION_NOT_EXIST
 * and ending with CAN_NOT_USE_WITH_COVERAGE.
 */
package app.checkout.coupon;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CheckoutValidationReason {
    DELIVERY_OPTION_NOT_EXIST,
    NOT_EXIST,
    REACH_LIMIT,
    EXPIRED,
    NOT_READY,
    UNABLE_TO_USE,
    DELIVERY_REQUIRED,
    UNEXPECTED_CONDITION,
    DEPARTMENT_DOCTOR_NOT_ELIGIBLE,
    CAN_NOT_USE_WITH_COVERAGE;

    private static final EnumEntries<CheckoutValidationReason> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CheckoutValidationReason> getEntries() {
        return entries;
    }
}
