/*
 * Holds the single booking id string that this request carries.
 */
package com.galvara.core.model.prescription

data class ConfirmPrescriptionPaymentSummaryRequest(
    val bookingId: String
)
