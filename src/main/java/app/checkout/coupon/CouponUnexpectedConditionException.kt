/*
 * Reports an unexpected coupon condition under UNEXPECTED_CONDITION and keeps the checkout info so
 * handlers can read it.
 */
package app.checkout.coupon

import com.galvara.core.model.payment.CheckoutInfo

data class CouponUnexpectedConditionException(
    private val checkoutInfo: CheckoutInfo
) : CheckoutDetailException(CheckoutValidationReason.UNEXPECTED_CONDITION) {
    override fun getCheckoutInfo(): CheckoutInfo = checkoutInfo
}
