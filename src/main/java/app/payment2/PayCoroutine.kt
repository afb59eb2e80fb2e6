package app.payment2

import com.galvara.core.model.payment.PayRequest

/**
 * Suspends until api.pay returns; its exceptions reach the caller.
 */
suspend fun AgreementAcceptanceCoroutine.pay(requestDto: PayRequest) = api.pay(requestDto)
