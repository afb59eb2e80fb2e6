/*
 * Passes the poll request straight to paymentApi.pollPayment and returns its result.
 */
package app.payment2

import app.payment3.PaymentRemoteDataSource

import com.galvara.core.model.payment.PollPaymentRequest

suspend fun PaymentRemoteDataSource.pollPayment(requestDto: PollPaymentRequest) = paymentApi.pollPayment(requestDto)
