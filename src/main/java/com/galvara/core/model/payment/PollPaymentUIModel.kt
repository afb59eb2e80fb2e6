/*
 * UI state for payment polling: it is either still awaiting or has succeeded with a token and a
 * reference.
 */
package com.galvara.core.model.payment

sealed class PollPaymentUIModel {
    object AwaitingPayment : PollPaymentUIModel()

    data class PaymentSuccess(
        val paidToken: String,
        val paymentTransactionRef: String
    ) : PollPaymentUIModel()
}
