/*
 * Submits payment with the view model's checkout token, payment reference and summary token, and
 * sends the results to PaidResultCollector. paidTotal must not be null, or !! throws
 * NullPointerException before the flow is built.
 */
package app.payment.checkout

import app.payment2.PayParams2 as PayParams

internal suspend fun CheckOutViewModel.postPaymentTask(paidTotal: Double?) {
    payUseCase.asFlow(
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
