/*
 * Rejects a coupon that needs delivery, with reason DELIVERY_REQUIRED, and returns the attached
 * checkout through getCheckoutInfo.
 */
package app.checkout.coupon

import com.galvara.core.model.payment.CheckoutInfo

data class CouponDeliveryRequiredException(
    private val checkoutInfo: CheckoutInfo
) : CheckoutDetailException(CheckoutValidationReason.DELIVERY_REQUIRED) {
    override fun getCheckoutInfo(): CheckoutInfo = checkoutInfo
}
