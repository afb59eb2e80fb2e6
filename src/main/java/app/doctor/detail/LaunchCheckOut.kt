/*
 * A SymptomSubmitResult holding the order, receipt and payment-summary data needed to start
 * checkout.
 */
package app.doctor.detail

data class LaunchCheckOut(
    val orderNumber: String,
    val receiptNumber: String,
    val paymentSummaryToken: String?,
    val paymentSummaryItems: List<Any?>,
) : SymptomSubmitResult()
