/*
 * Looks up payment channels for a merchant id by delegating to paymentApi.
 */
package app.payment2

import app.payment3.PaymentRemoteDataSource

suspend fun PaymentRemoteDataSource.getPaymentChannels(merchantId: String) = paymentApi.getPaymentChannels(merchantId)
