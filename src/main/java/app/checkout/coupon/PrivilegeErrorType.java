/*
 * Nine privilege error kinds, from the general ERROR to HEALTH_PACKAGE_NOT_ELIGIBLE_ERROR;
 * getEntries returns a list built once from values(), so its order and indexes follow the
 * declaration, with ERROR at index 0.
 */
package app.checkout.coupon;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PrivilegeErrorType {
    ERROR,
    PRIVILEGE_LIMIT_REACH_ERROR,
    DEPARTMENT_NOT_ELIGIBLE_ERROR,
    CONDITION_NOT_MET_ERROR,
    NOT_EFFECTIVE_YET_ERROR,
    BENEFIT_EXPIRED_ERROR,
    USER_QUOTA_LIMIT_ERROR,
    PERIOD_QUOTA_LIMIT_ERROR,
    HEALTH_PACKAGE_NOT_ELIGIBLE_ERROR;

    private static final EnumEntries<PrivilegeErrorType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PrivilegeErrorType> getEntries() {
        return entries;
    }
}
