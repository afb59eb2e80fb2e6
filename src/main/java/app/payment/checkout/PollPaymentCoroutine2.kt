/*
 * Polls payment status for the view model's awaiting id and hands each emitted result to
 * PollResultCollector.
 */
package app.payment.checkout

import app.payment2.PollPaymentParams

suspend fun pollPaymentCoroutine2(viewModel: PaymentQrViewModel, onPending: () -> Unit) {
    viewModel.pollPaymentUseCase.asFlow(PollPaymentParams(viewModel.awaitingId)).collect(PollResultCollector(viewModel, onPending))
}
