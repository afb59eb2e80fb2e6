/*
 * Pairs a successful-payment UI result with the prescription checkout analytics event that goes
 * with it.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.analytics.gtmanalytics.CheckOutPrescriptionEvent

data class PrescriptionPaidSuccess(
    val paidSuccess: PaidUIModel.PaidSuccess,
    val checkoutPrescriptionEvent: CheckOutPrescriptionEvent
)
