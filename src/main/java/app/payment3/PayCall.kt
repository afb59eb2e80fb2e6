/*
 * Submits a pay request to the payment API and returns its untyped result.
 */
package app.payment3

import com.galvara.core.model.payment.PayRequest

suspend fun payCall(paymentRemoteDataSource: PaymentRemoteDataSource,
    payRequest: PayRequest): Any? = paymentRemoteDataSource.paymentApi.pay(payRequest)
