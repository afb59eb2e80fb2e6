/*
 * Models the two shapes of a consultation payment summary response: a success with items, token
 * and appointment number, or a reference code not found. Each subclass fixes its responseType
 * through the sealed constructor.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.Json

sealed class ConsultationPaymentSummary(@Json(name = "__type")
                                        val responseType: ResponseType) {

    /**
     * Each type string must equal the __type value that the converter registers for its subtype.
     */
    enum class ResponseType(val type: String) {
        SUCCESS("CreateConsultPaymentSummary.PaymentSummary"),
        REF_CODE_NOT_FOUND("CreateConsultPaymentSummary.RefCodeNotFound")
    }

    data class ConsultationPaymentSummaryResponse(
            val items: List<ConsultationCheckOutItem>,
            val paymentSummaryToken: String,
            val appointmentNumber: String
    )
        : ConsultationPaymentSummary(ResponseType.SUCCESS)

    class ConsultationPaymentSummaryRefCodeNotFound :
            ConsultationPaymentSummary(ResponseType.REF_CODE_NOT_FOUND)

}
