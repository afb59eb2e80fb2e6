/*
 * Holds one shared INSTANCE built in the static initializer with type 0, which
 * BusinessFailureException maps to the message CheckCoverageEligibilityException.
 */
package app.checkout.coupon;

public final class CoverageEligibilityErrorG extends BusinessFailureException {
    public static final CoverageEligibilityErrorG INSTANCE;

    static {
        PrivilegeErrorType errorType = PrivilegeErrorType.ERROR;
        INSTANCE = new CoverageEligibilityErrorG(0);
    }

    public CoverageEligibilityErrorG(int type) {
        super(type);
    }
}
