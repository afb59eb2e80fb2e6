package app.checkout.coupon;

import com.galvara.core.model.BusinessException;
import com.galvara.core.model.payment.CheckoutInfo;

/**
 * Every subclass shares the message GetCheckoutDetailException and must supply its CheckoutInfo.
 */
public abstract class CheckoutDetailException extends BusinessException {

    public CheckoutDetailException() {
        super("GetCheckoutDetailException");
    }

    public abstract CheckoutInfo getCheckoutInfo();
}
