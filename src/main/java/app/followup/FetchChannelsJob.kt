/*
 * Marks loading and clears the old error, then feeds this consultation's payment-channel flow into
 * a new ChannelsCollector until the flow completes.
 */
package app.followup

import app.payment2.PaymentStatusParams
import kotlinx.coroutines.flow.update

internal suspend fun FollowUpViewModel.fetchChannelsJob(consultationId: String) {
    mutableState.update { it.copy(isLoading = true, errorMessage = null) }

    val flow = getPaymentChannels.asFlow(
        PaymentStatusParams(paymentSummaryToken = consultationId)
    )
    flow.collect(ChannelsCollector(this))
}
