package app.payment2

/**
 * Forwards merchantId unchanged; api exceptions propagate to callers.
 */
suspend fun AgreementAcceptanceCoroutine.getPaymentChannels(merchantId: String) = api.getPaymentChannels(merchantId)
