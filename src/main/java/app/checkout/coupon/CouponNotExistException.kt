/*
 * Reports a coupon that does not exist, with reason NOT_EXIST; getCheckoutInfo returns the stored
 * checkout as it is.
 */
package app.checkout.coupon

import com.galvara.core.model.payment.CheckoutInfo

data class CouponNotExistException(
    private val checkoutInfo: CheckoutInfo
) : CheckoutDetailException(CheckoutValidationReason.NOT_EXIST) {
    override fun getCheckoutInfo(): CheckoutInfo = checkoutInfo
}
