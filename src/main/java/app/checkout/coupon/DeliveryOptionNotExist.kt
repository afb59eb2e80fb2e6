/*
 * Reports a missing delivery option under DELIVERY_OPTION_NOT_EXIST and returns the stored
 * checkout info through getCheckoutInfo.
 */
package app.checkout.coupon

import com.galvara.core.model.payment.CheckoutInfo

data class DeliveryOptionNotExist(
    private val checkoutInfo: CheckoutInfo
) : CheckoutDetailException(CheckoutValidationReason.DELIVERY_OPTION_NOT_EXIST) {
    override fun getCheckoutInfo(): CheckoutInfo = checkoutInfo
}
