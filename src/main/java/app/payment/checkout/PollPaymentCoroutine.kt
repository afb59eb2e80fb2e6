/*
 * Runs one payment poll, feeding each result of the use case's flow for the awaiting id to
 * PaymentPollCollector until the flow ends.
 */
package app.payment.checkout

import app.payment2.PollPaymentParams

internal class PollPaymentCoroutine(
  private val viewModel: PaymentPollViewModel,
  private val onAwaitingPayment: (() -> Unit)?
) {

  suspend fun run() {
    viewModel
        .pollPaymentUseCase
        .asFlow(PollPaymentParams(viewModel.awaitingId))
        .collect(PaymentPollCollector(viewModel, onAwaitingPayment))
  }
}
