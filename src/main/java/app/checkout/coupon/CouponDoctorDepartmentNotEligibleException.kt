/*
 * Rejects a coupon whose doctor department is not eligible; as a data class, its equality depends
 * only on checkoutInfo.
 */
package app.checkout.coupon

import com.galvara.core.model.payment.CheckoutInfo

data class CouponDoctorDepartmentNotEligibleException(
    private val checkoutInfo: CheckoutInfo
) : CheckoutDetailException(CheckoutValidationReason.DEPARTMENT_DOCTOR_NOT_ELIGIBLE) {
    override fun getCheckoutInfo(): CheckoutInfo = checkoutInfo
}
