/*
 * Polls the payment for awaitingId and hands every emitted result to a PollPaymentCollector.
 */
package app.payment3

import app.usecase.PollPaymentParams

suspend fun PaymentDetailViewModel.pollPaymentContinuation(retryAction: androidx.room.i?) = pollPaymentUseCase
    .execute(PollPaymentParams(awaitingId))
    .collect(PollPaymentCollector(this@pollPaymentContinuation, retryAction))
