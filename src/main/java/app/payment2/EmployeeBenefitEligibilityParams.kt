/*
 * Pairs the payment summary token with the employee benefit token checked by
 * CheckEmployeeBenefitEligibilityUseCase.
 */
package app.payment2

data class EmployeeBenefitEligibilityParams(
    val paymentSummaryToken: String,
    val employeeBenefitToken: String
) {
    override fun toString(): String =
        "Params(paymentSummaryToken=$paymentSummaryToken, employeeBenefitToken=$employeeBenefitToken)"
}
