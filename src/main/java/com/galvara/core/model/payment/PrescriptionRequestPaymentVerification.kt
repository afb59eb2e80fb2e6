/*
 * Pairs a payment-verification request for the UI with the prescription checkout analytics event,
 * so both travel as one value.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.analytics.gtmanalytics.CheckOutPrescriptionEvent

data class PrescriptionRequestPaymentVerification(
    val paymentVerificationData: PaidUIModel.RequestPaymentVerification,
    val checkoutPrescriptionEvent: CheckOutPrescriptionEvent
)
