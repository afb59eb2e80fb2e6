/*
 * Holds one shared INSTANCE, created once with type 0, so its message resolves to
 * CheckCoverageEligibilityException in BusinessFailureException.
 */
package app.checkout.coupon;

public final class CoverageEligibilityErrorD extends BusinessFailureException {
    public static final CoverageEligibilityErrorD INSTANCE;

    static {
        PrivilegeErrorType errorType = PrivilegeErrorType.ERROR;
        INSTANCE = new CoverageEligibilityErrorD(0);
    }

    public CoverageEligibilityErrorD(int type) {
        super(type);
    }
}
