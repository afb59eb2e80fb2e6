/*
 * Sends checkout information to the payment API for verification and returns the call's untyped
 * result.
 */
package app.payment3

import com.galvara.core.model.payment.VerifyCheckoutInfoRequest

suspend fun verifyCheckoutInfoCall(paymentRemoteDataSource: PaymentRemoteDataSource,
    verifyCheckoutInfoRequest: VerifyCheckoutInfoRequest): Any? =
    paymentRemoteDataSource.paymentApi.verifyCheckoutInfo(verifyCheckoutInfoRequest)
