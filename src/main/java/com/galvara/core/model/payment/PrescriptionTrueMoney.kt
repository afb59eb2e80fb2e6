/*
 * Pairs TrueMoney payment data with the prescription checkout analytics event carried alongside
 * it.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.analytics.gtmanalytics.CheckOutPrescriptionEvent

data class PrescriptionTrueMoney(
    val trueMoneyData: PaidUIModel.PayWithTrueMoney,
    val checkoutPrescriptionEvent: CheckOutPrescriptionEvent
)
