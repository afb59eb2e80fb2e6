/*
 * Checks insurance eligibility for the selected insurance detail as a suspend block that takes a
 * coroutine scope. It posts the loading flag first, then passes each result the use case emits to
 * InsuranceResultCollector.
 */
package app.payment.checkout

import app.payment2.InsuranceEligibilityParams
import kotlinx.coroutines.CoroutineScope

class InsuranceDetailLoader(
    private val viewModel: PaymentChannelViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Posted before the early return; with no insurance detail result the early return
        // clears it again.
        viewModel.isLoadingEventLiveData.postValue(true)
        val pair = viewModel.insuranceDetailResult.value ?: return viewModel.isLoadingEventLiveData.postValue(false)
        val selectedInsuranceDetail = pair.second
        // The request combines the selected payment channel's summary token with the channel
        // token, group channel ID and binding ID. Those three come from the pair's second element;
        // the first element is not used.
        val params = InsuranceEligibilityParams(
            paymentSummaryToken = viewModel.selectedPaymentChannelModel.paymentSummaryToken,
            channelToken = selectedInsuranceDetail.channelToken,
            channelId = selectedInsuranceDetail.groupChannelId,
            bindingId = selectedInsuranceDetail.bindingId,
        )
        // collect suspends until the flow completes, so this block stays active for as long as the
        // use case keeps emitting.
        viewModel.checkInsuranceEligibilityUseCase.asFlow(params).collect(
            InsuranceResultCollector(viewModel)
        )
    }
}
