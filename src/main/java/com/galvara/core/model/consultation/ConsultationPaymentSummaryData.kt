/*
 * Holds the order items, payment summary token and appointment number of a consultation payment
 * summary.
 */
package com.galvara.core.model.consultation

data class ConsultationPaymentSummaryData(val orderItems: List<ConsultationCheckOutItem>,
                                          val paymentSummaryToken: String,
                                          val appointmentNumber: String)
