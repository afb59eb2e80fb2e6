/*
 * Holds one shared INSTANCE, created once with type 0, so its message resolves to
 * CheckCoverageEligibilityException in BusinessFailureException.
 */
package app.checkout.coupon;

public final class CoverageEligibilityErrorH extends BusinessFailureException {
    public static final CoverageEligibilityErrorH INSTANCE;

    static {
        PrivilegeErrorType errorType = PrivilegeErrorType.ERROR;
        INSTANCE = new CoverageEligibilityErrorH(0);
    }

    public CoverageEligibilityErrorH(int type) {
        super(type);
    }
}
