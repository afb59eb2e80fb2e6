/*
 * Reports a coupon that cannot be used, with reason UNABLE_TO_USE, and carries the checkout info
 * for handlers.
 */
package app.checkout.coupon

import com.galvara.core.model.payment.CheckoutInfo

data class CouponUnableToUseException(
    private val checkoutInfo: CheckoutInfo
) : CheckoutDetailException(CheckoutValidationReason.UNABLE_TO_USE) {
    override fun getCheckoutInfo(): CheckoutInfo = checkoutInfo
}
