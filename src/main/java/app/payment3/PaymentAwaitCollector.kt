package app.payment3

import com.galvara.core.model.payment.ChannelModel
import usecase.CoverageRequest

/**
 * يجلب تغطية مزايا الموظف للقناة المختارة
 */
internal class PaymentAwaitCollector(
    private val viewModel: PaymentFlowViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val channelPair = viewModel.channelPair.value

        // The cast is safe, so a null second passes as null. A non-null channel of another
        // ChannelModel type also gives null.
        val employeeBenefit = channelPair?.second as? ChannelModel.EmployeeBenefit
        val coverageToken = employeeBenefit?.coverageToken

        val request: CoverageRequest? = when {
            channelPair != null && employeeBenefit != null && coverageToken != null ->
                CoverageRequest(
                    viewModel.payload.paymentSummaryToken,
                    coverageToken
                )
            else -> null
        }

        // Unless there is a pair, an employee-benefit channel and its coverage token, no request
        // is made and nothing is collected.
        request ?: return

        // collect suspends until the flow completes, and each result goes to
        // BenefitResultCollector.
        viewModel.coverageUseCase.execute(request).collect(
            BenefitResultCollector(viewModel)
        )
    }
}
