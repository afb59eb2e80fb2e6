/*
 * Reports an expired coupon with reason EXPIRED and hands back the checkout info it was built
 * with.
 */
package app.checkout.coupon

import com.galvara.core.model.payment.CheckoutInfo

data class CouponExpiredException(
    private val checkoutInfo: CheckoutInfo
) : CheckoutDetailException(CheckoutValidationReason.EXPIRED) {
    override fun getCheckoutInfo(): CheckoutInfo = checkoutInfo
}
