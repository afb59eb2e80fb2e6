package app.checkout.coupon

import com.galvara.core.model.payment.CheckoutInfo

/**
 * The override exposes checkoutInfo through the CheckoutDetailException type itself, without a
 * cast.
 */
data class CouponDoctorDepartmentNotEligibleException(
    private val checkoutInfo: CheckoutInfo
) : CheckoutDetailException(CheckoutValidationReason.DELIVERY_OPTION_NOT_EXIST) {
    override fun getCheckoutInfo(): CheckoutInfo = checkoutInfo
}
