/*
 * Wraps one payment summary token; toString labels it Params.
 */
package app.payment2

data class PaymentSummaryTokenHolder(
    val paymentSummaryToken: String
) {
    override fun toString(): String = "Params(paymentSummaryToken=$paymentSummaryToken)"
}
