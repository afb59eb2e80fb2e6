/*
 * Reports a coupon that has reached its limit, pairing REACH_LIMIT with the checkout passed in at
 * construction.
 */
package app.checkout.coupon

import com.galvara.core.model.payment.CheckoutInfo

data class CouponReachLimitException(
    private val checkoutInfo: CheckoutInfo
) : CheckoutDetailException(CheckoutValidationReason.REACH_LIMIT) {
    override fun getCheckoutInfo(): CheckoutInfo = checkoutInfo
}
