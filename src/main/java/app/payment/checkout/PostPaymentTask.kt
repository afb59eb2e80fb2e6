package app.payment.checkout

import app.payment2.PayParams

/**
 * paidTotal must be non-null. The !! throws NullPointerException before any payment request is
 * made.
 */
internal suspend fun CheckOutViewModel.postPaymentTask(paidTotal: Double?) {
    payUseCase(
        PayParams(
            checkoutToken,
            paymentRef,
            paymentSummaryToken,
            paidTotal!!,
        )
    ).collect(
        PaidResultCollector(this)
    )
}
