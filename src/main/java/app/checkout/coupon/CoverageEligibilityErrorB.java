/*
 * Holds one shared INSTANCE, created once with type 0, so its message resolves to
 * CheckCoverageEligibilityException in BusinessFailureException.
 */
package app.checkout.coupon;

public final class CoverageEligibilityErrorB extends BusinessFailureException {
    public static final CoverageEligibilityErrorB INSTANCE;

    static {
        PrivilegeErrorType errorType = PrivilegeErrorType.ERROR;
        INSTANCE = new CoverageEligibilityErrorB(0);
    }

    public CoverageEligibilityErrorB(int type) {
        super(type);
    }
}
