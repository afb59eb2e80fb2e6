/*
 * Holds the result of a pay call as four sealed variants. Each variant passes paymentRef and
 * paymentSummaryToken to the base, so callers can read both without matching. PaidSuccess adds a
 * paid token and a transaction ref. The other three add grandTotal, awaitingId and a URL.
 */
package com.galvara.core.model.payment

/**
 * Since all subclasses are nested here, a when over them needs no else branch.
 */
sealed class PaidUIModel(open val paymentRef: String, open val paymentSummaryToken: String) {

    data class PaidSuccess(
        override val paymentRef: String,
        override val paymentSummaryToken: String,
        val paidToken: String,
        val paymentTransactionRef: String
    ) : PaidUIModel(paymentRef, paymentSummaryToken)

    data class RequestPaymentVerification(
        override val paymentRef: String,
        override val paymentSummaryToken: String,
        val grandTotal: Double,
        val awaitingId: String,
        val authUrl: String
    ) : PaidUIModel(paymentRef, paymentSummaryToken)

    data class PayWithTrueMoney(
        override val paymentRef: String,
        override val paymentSummaryToken: String,
        val grandTotal: Double,
        val awaitingId: String,
        val authUrl: String
    ) : PaidUIModel(paymentRef, paymentSummaryToken)

    /**
     * This is the only variant that gives a QR image URL rather than an auth URL.
     */
    data class PayWithPromptPay(
        override val paymentRef: String,
        override val paymentSummaryToken: String,
        val grandTotal: Double,
        val awaitingId: String,
        val qrImageUrl: String
    ) : PaidUIModel(paymentRef, paymentSummaryToken)
}
