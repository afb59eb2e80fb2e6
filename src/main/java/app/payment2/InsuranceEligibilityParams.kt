/*
 * Carries two tokens and two integer ids, which CheckInsuranceEligibilityUseCase copies in this
 * order into its request.
 */
package app.payment2

data class InsuranceEligibilityParams(
    val paymentSummaryToken: String,
    val channelToken: String,
    val channelId: Int,
    val bindingId: Int,
) {
    override fun toString(): String =
        "Params(paymentSummaryToken=$paymentSummaryToken, channelToken=$channelToken, channelId=$channelId, bindingId=$bindingId)"
}
