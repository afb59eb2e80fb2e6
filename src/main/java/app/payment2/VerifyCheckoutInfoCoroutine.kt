package app.payment2

import com.galvara.core.model.payment.VerifyCheckoutInfoRequest

/**
 * Suspends until api.verifyCheckoutInfo returns; exceptions reach the caller.
 */
suspend fun AgreementAcceptanceCoroutine.verifyCheckoutInfo(requestDto: VerifyCheckoutInfoRequest) = api.verifyCheckoutInfo(requestDto)
