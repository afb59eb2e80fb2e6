/*
 * Polls once for awaitingId; PollPaymentCollector calls onComplete only while payment is still
 * awaiting.
 */
package app.payment.checkout

import app.payment2.PollPaymentParams

suspend fun PaymentPollViewModel2.pollPayment(onComplete: (() -> Unit)?) {
    val params = PollPaymentParams(awaitingId = awaitingId)
    pollPaymentUseCase
        .asFlow(params)
        .collect(PollPaymentCollector(this, onComplete))
}
