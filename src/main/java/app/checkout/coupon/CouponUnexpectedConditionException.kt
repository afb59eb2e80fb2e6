package app.checkout.coupon

import com.galvara.core.model.payment.CheckoutInfo

/**
 * copy(checkoutInfo = ...) gives the same exception type with different checkout state.
 */
data class CouponUnexpectedConditionException(
    private val checkoutInfo: CheckoutInfo
) : CheckoutDetailException(CheckoutValidationReason.DELIVERY_OPTION_NOT_EXIST) {
    override fun getCheckoutInfo(): CheckoutInfo = checkoutInfo
}
