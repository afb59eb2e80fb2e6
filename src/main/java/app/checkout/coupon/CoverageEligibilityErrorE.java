/*
 * Holds one shared INSTANCE built in the static initializer with type 0, which
 * BusinessFailureException maps to the message CheckCoverageEligibilityException.
 */
package app.checkout.coupon;

public final class CoverageEligibilityErrorE extends BusinessFailureException {
    public static final CoverageEligibilityErrorE INSTANCE;

    static {
        PrivilegeErrorType errorType = PrivilegeErrorType.ERROR;
        INSTANCE = new CoverageEligibilityErrorE(0);
    }

    public CoverageEligibilityErrorE(int type) {
        super(type);
    }
}
