/*
 * Holds one shared INSTANCE, created once with type 0, so its message resolves to
 * CheckCoverageEligibilityException in BusinessFailureException.
 */
package app.checkout.coupon;

public final class CoverageEligibilityErrorF extends BusinessFailureException {
    public static final CoverageEligibilityErrorF INSTANCE;

    static {
        PrivilegeErrorType errorType = PrivilegeErrorType.ERROR;
        INSTANCE = new CoverageEligibilityErrorF(0);
    }

    public CoverageEligibilityErrorF(int type) {
        super(type);
    }
}
