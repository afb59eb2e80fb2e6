/*
 * Base for checkout-detail failures, always carrying the message GetCheckoutDetailException and an
 * optional CheckoutValidationReason, which is null when the no-argument constructor is used;
 * subclasses supply the CheckoutInfo through getCheckoutInfo.
 */
package app.checkout.coupon;

import com.galvara.core.model.BusinessException;
import com.galvara.core.model.payment.CheckoutInfo;

public abstract class CheckoutDetailException extends BusinessException {

    private final CheckoutValidationReason reason;

    public CheckoutDetailException() {
        this(null);
    }

    public CheckoutDetailException(CheckoutValidationReason reason) {
        super("GetCheckoutDetailException");
        this.reason = reason;
    }

    public abstract CheckoutInfo getCheckoutInfo();
}
