/*
 * Holds one shared INSTANCE built in the static initializer with type 0, which
 * BusinessFailureException maps to the message CheckCoverageEligibilityException.
 */
package app.checkout.coupon;

public final class CoverageEligibilityErrorA extends BusinessFailureException {
    public static final CoverageEligibilityErrorA INSTANCE;

    static {
        PrivilegeErrorType errorType = PrivilegeErrorType.ERROR;
        INSTANCE = new CoverageEligibilityErrorA(0);
    }

    public CoverageEligibilityErrorA(int type) {
        super(type);
    }
}
