/*
 * Looks up the payment channels available for a currency through the payment API.
 */
package app.payment3

suspend fun paymentChannelsCall(paymentRemoteDataSource: PaymentRemoteDataSource,
    currency: String): Any? = paymentRemoteDataSource.paymentApi.getPaymentChannels(currency)
