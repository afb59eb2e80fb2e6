/*
 * Sends a PayRequest through paymentApi.pay and returns its result.
 */
package app.payment2

import app.payment3.PaymentRemoteDataSource

import com.galvara.core.model.payment.PayRequest

suspend fun PaymentRemoteDataSource.pay(requestDto: PayRequest) = paymentApi.pay(requestDto)
