package app.payment2

import com.galvara.core.model.payment.PollPaymentRequest

/**
 * Suspends until api.pollPayment returns; exceptions reach the caller.
 */
suspend fun AgreementAcceptanceCoroutine.pollPayment(requestDto: PollPaymentRequest) = api.pollPayment(requestDto)
