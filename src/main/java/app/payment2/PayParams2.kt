/*
 * Carries the tokens, payment reference and grand total that PayUseCase uses to submit a payment
 * and to build its result model.
 */
package app.payment2

data class PayParams2(
    val checkoutToken: String,
    val paymentRef: String,
    val paymentSummaryToken: String,
    val grandTotal: Double,
) {
    override fun toString() =
        "Params(checkoutToken=$checkoutToken, paymentRef=$paymentRef, " +
                "paymentSummaryToken=$paymentSummaryToken, grandTotal=$grandTotal)"
}
