/*
 * Carries the checkout inputs that VerifyCheckoutInfoUseCase turns into a request. Only the
 * summary token is required. Each null optional field is sent as null rather than as an empty
 * object.
 */
package app.payment2

import com.galvara.core.model.payment.SelectedPaymentChannel

data class CheckoutParams(
    val paymentSummaryToken: String,
    val primaryPaymentChannel: SelectedPaymentChannel?,
    val secondaryPaymentChannel: SelectedPaymentChannel?,
    val couponCode: String?,
    val addressToken: String?,
    val deliveryServiceToken: String?
) {
    override fun toString(): String =
        "Params(paymentSummaryToken=$paymentSummaryToken, primaryPaymentChannel=$primaryPaymentChannel, secondaryPaymentChannel=$secondaryPaymentChannel, couponCode=$couponCode, addressToken=$addressToken, deliveryServiceToken=$deliveryServiceToken)"
}
