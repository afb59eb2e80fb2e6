/*
 * Input for GetPaymentSummaryUseCase; toString labels it Params.
 */
package app.payment2

data class PaymentSummaryTokenParams(
    val paymentSummaryToken: String
) {
    override fun toString(): String = "Params(paymentSummaryToken=$paymentSummaryToken)"
}
