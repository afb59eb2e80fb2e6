/*
 * Fourteen privilege failure reasons; getEntries returns a list built once from values(), so
 * indexes follow the declaration order, from PRIVILEGE_EXPIRED at index 0 to OTHERS at index 13.
 */
package app.checkout.coupon;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PrivilegeFailureReason {
    PRIVILEGE_EXPIRED,
    PRIVILEGE_DISABLED,
    PRIVILEGE_NOT_FOUND,
    EXCEED_QUOTA_PER_DAY,
    BINDING_EXPIRED,
    BINDING_NOT_FOUND,
    BINDING_DISABLED,
    NOT_APPLICABLE,
    INVALID_BINDING,
    KYC_INFO_NOT_FOUND,
    PRESCRIPTION_EXPIRED,
    BOOKING_TOO_FAR,
    EXCEED_QUOTA_LIMIT,
    OTHERS;

    private static final EnumEntries<PrivilegeFailureReason> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PrivilegeFailureReason> getEntries() {
        return entries;
    }
}
