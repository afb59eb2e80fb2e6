/*
 * Carries the payment summary token for GetDeliveryOptionsUseCase; toString labels it Params.
 */
package app.payment2

data class DeliveryOptionsParams(
    val paymentSummaryToken: String,
) {
    override fun toString(): String = "Params(paymentSummaryToken=$paymentSummaryToken)"
}
