/*
 * Base for business failures. The int constructor sets the message to
 * CheckPrivilegeEligibilityException for type 1, to RequestPaymentChannelsException for type 3,
 * and to CheckCoverageEligibilityException for any other value, such as 0. The String constructor
 * passes its message through unchanged.
 */
package app.checkout.coupon;

import com.galvara.core.model.BusinessException;

public abstract class BusinessFailureException extends BusinessException {

    public BusinessFailureException(int type) {
        super(type == 1 ? "CheckPrivilegeEligibilityException" : type == 3 ? "RequestPaymentChannelsException" : "CheckCoverageEligibilityException");
    }

    public BusinessFailureException(String message) {
        super(message);
    }
}
