/*
 * Models successful payment outcomes as a closed set: one settled result carrying a token and
 * transaction reference, and three pending results, each keyed by an awaiting id.
 */
package com.galvara.core.model.payment

sealed class PaidSuccess {
    data class NormalPaid(
        val paidToken: String,
        val paymentTransactionRef: String,
    ) : PaidSuccess()

    data class PromptPay(
        val awaitingId: String,
        val qrImageUri: String,
    ) : PaidSuccess()

    data class TrueMoney(
        val awaitingId: String,
        val authUri: String,
    ) : PaidSuccess()

    data class RequestPaymentVerification(
        val awaitingId: String,
        val authUri: String,
    ) : PaidSuccess()
}
