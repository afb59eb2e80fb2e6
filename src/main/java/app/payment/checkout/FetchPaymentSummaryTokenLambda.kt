/*
 * Requests payment channels for the selected channel's summary token and hands each emitted result
 * to PaymentChannelCollector.
 */
package app.payment.checkout

import app.payment2.PaymentSummaryTokenHolder

internal suspend fun PaymentChannelViewModel.fetchPaymentSummaryToken() {
    getPaymentChannelsUseCase.asFlow(
        PaymentSummaryTokenHolder(
            selectedPaymentChannelModel.paymentSummaryToken
        )
    ).collect(PaymentChannelCollector(this))
}
