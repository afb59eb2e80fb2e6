/*
 * Three eligibility outcomes; getEntries returns a list built once from values() in declaration
 * order: NOT_ELIGIBLE, KYC_REQUIRED, SERVICE_UNAVAILABLE.
 */
package app.checkout.coupon;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum EligibilityStatus {
    NOT_ELIGIBLE,
    KYC_REQUIRED,
    SERVICE_UNAVAILABLE;

    private static final EnumEntries<EligibilityStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EligibilityStatus> getEntries() {
        return entries;
    }
}
