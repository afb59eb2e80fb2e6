/*
 * Represents the four outcomes of checking out a consultation, each carrying its matching
 * PaidUIModel variant and the analytics event for that checkout. Because the event is declared on
 * the sealed base, callers can read it from any result without first matching the subtype.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.analytics.gtmanalytics.CheckOutConsultationEvent

sealed class ConsultationCheckOutResult(
    open val checkOutConsultationEvent: CheckOutConsultationEvent
) {

    data class ConsultationPromptPay(
        val promptPayData: PaidUIModel.PayWithPromptPay,
        override val checkOutConsultationEvent: CheckOutConsultationEvent
    ) : ConsultationCheckOutResult(
        checkOutConsultationEvent
    )

    data class ConsultationTrueMoney(
        val trueMoneyData: PaidUIModel.PayWithTrueMoney,
        override val checkOutConsultationEvent: CheckOutConsultationEvent
    ) : ConsultationCheckOutResult(
        checkOutConsultationEvent
    )

    data class ConsultationRequestPaymentVerification(
        val paymentVerificationData: PaidUIModel.RequestPaymentVerification,
        override val checkOutConsultationEvent: CheckOutConsultationEvent
    ) : ConsultationCheckOutResult(
        checkOutConsultationEvent
    )

    data class ConsultationPaidSuccess(
        val paidSuccess: PaidUIModel.PaidSuccess,
        override val checkOutConsultationEvent: CheckOutConsultationEvent
    ) : ConsultationCheckOutResult(
        checkOutConsultationEvent
    )

}
