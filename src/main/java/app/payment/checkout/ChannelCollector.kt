/*
 * Runs an employee-benefit eligibility check when the view model's result is a pair whose second
 * element is an EmployeeBenefit with a coverage token, and collects the use case's flow into
 * CoverageResultCollector. If the result, benefit or token is null, it returns without calling the
 * use case.
 */
package app.payment.checkout

import app.payment2.EmployeeBenefitEligibilityParams
import com.galvara.core.model.payment.ChannelModel

class ChannelCollector(
    private val viewModel: PaymentChannelViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val pair = viewModel.employeeBenefitResult.value as Pair<*, *>?
        val employeeBenefit = pair?.second as ChannelModel.EmployeeBenefit?
        val coverageToken = employeeBenefit?.coverageToken
        // The params pair the selected channel's payment summary token with the benefit's coverage
        // token.
        val params =
            if (pair != null && employeeBenefit != null && coverageToken != null) {
                EmployeeBenefitEligibilityParams(
                    viewModel.selectedPaymentChannelModel.paymentSummaryToken,
                    coverageToken,
                )
            } else {
                null
            }
        if (params == null) {
            return
        }

        val flow = viewModel.checkEmployeeBenefitEligibilityUseCase.asFlow(params)
        val collector = CoverageResultCollector(viewModel)
        // Suspends until the flow completes, handing each state to CoverageResultCollector.
        flow.collect(collector)
    }
}
