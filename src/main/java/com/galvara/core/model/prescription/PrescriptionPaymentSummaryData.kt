/*
 * Carries a prescription payment summary's checkout items, summary token and order number.
 */
package com.galvara.core.model.prescription

data class PrescriptionPaymentSummaryData(
    val items: List<PrescriptionCheckOutItem>,
    val paymentSummaryToken: String,
    val orderNumber: String
)
