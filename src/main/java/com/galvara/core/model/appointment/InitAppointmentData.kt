/*
 * Holds order and receipt numbers, plus an optional payment summary token and checkout items that
 * default to empty.
 */
package com.galvara.core.model.appointment

import com.galvara.core.model.consultation.ConsultationCheckOutItem

data class InitAppointmentData(
    val orderNumber: String,
    val receiptNumber: String,
    val paymentSummaryToken: String? = null,
    val paymentSummaryItems: List<ConsultationCheckOutItem> = emptyList(),
)
