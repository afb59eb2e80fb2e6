/*
 * Holds one shared INSTANCE built in the static initializer with type 0, which
 * BusinessFailureException maps to the message CheckCoverageEligibilityException.
 */
package app.checkout.coupon;

public final class CoverageEligibilityErrorC extends BusinessFailureException {
    public static final CoverageEligibilityErrorC INSTANCE;

    static {
        PrivilegeErrorType errorType = PrivilegeErrorType.ERROR;
        INSTANCE = new CoverageEligibilityErrorC(0);
    }

    public CoverageEligibilityErrorC(int type) {
        super(type);
    }
}
