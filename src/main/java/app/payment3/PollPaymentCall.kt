/*
 * Sends a poll-payment request to the payment API and returns whatever that call yields, untyped.
 */
package app.payment3

import com.galvara.core.model.payment.PollPaymentRequest

suspend fun pollPaymentCall(paymentRemoteDataSource: PaymentRemoteDataSource,
    pollPaymentRequest: PollPaymentRequest): Any? =
    paymentRemoteDataSource.paymentApi.pollPayment(pollPaymentRequest)
