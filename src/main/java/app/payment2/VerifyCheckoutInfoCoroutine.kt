/*
 * Forwards checkout-info verification to paymentApi and returns whatever it returns.
 */
package app.payment2

import app.payment3.PaymentRemoteDataSource

import com.galvara.core.model.payment.VerifyCheckoutInfoRequest

suspend fun PaymentRemoteDataSource.verifyCheckoutInfo(requestDto: VerifyCheckoutInfoRequest) = paymentApi.verifyCheckoutInfo(requestDto)
