/*
 * Order payment summary: up to two selected payment channels, coupon, shipping address and fee,
 * subtotal and grand total.
 */
package app.analytics.checkout

import com.galvara.core.model.coupon.CouponDetail
import com.galvara.core.model.payment.SelectedPaymentChannel

/**
 * Every field is nullable, so an absent value prints as null. The PaymentDetail prefix is shared
 * with three other classes here, so a printed line alone does not show which class produced it.
 */
data class OrderPaymentDetail(
    val primaryPaymentChannel: SelectedPaymentChannel?,
    val secondaryPaymentChannel: SelectedPaymentChannel?,
    val coupon: CouponDetail?,
    val shippingAddress: String?,
    val shippingFee: Double?,
    val subtotal: Double?,
    val grandTotal: Double?
) {
    // Printed under the name PaymentDetail
    override fun toString(): String =
        "PaymentDetail(primaryPaymentChannel=$primaryPaymentChannel" +
            ", secondaryPaymentChannel=$secondaryPaymentChannel, coupon=$coupon" +
            ", shippingAddress=$shippingAddress, shippingFee=$shippingFee, subtotal=$subtotal" +
            ", grandTotal=$grandTotal)"
}
