/*
 * Rejects a coupon that cannot be combined with coverage, and exposes the failed checkout through
 * getCheckoutInfo.
 */
package app.checkout.coupon

import com.galvara.core.model.payment.CheckoutInfo

data class CouponCanNotUseWithCoverageException(
    private val checkoutInfo: CheckoutInfo
) : CheckoutDetailException(CheckoutValidationReason.CAN_NOT_USE_WITH_COVERAGE) {
    override fun getCheckoutInfo(): CheckoutInfo = checkoutInfo
}
