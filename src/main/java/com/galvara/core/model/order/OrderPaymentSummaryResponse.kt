/*
 * Result of the unpaid-order payment summary request as a sealed hierarchy. The success case
 * carries the order's UI info and a payment summary token. The three failure cases have no fields.
 * Each subclass fixes its own responseType, so the type cannot be set from outside.
 */
package com.galvara.core.model.order

import com.squareup.moshi.Json

sealed class OrderPaymentSummaryResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {

    data class OrderPaymentSummaryData(
        val uiInfo: OrderUIInfo,
        val paymentSummaryToken: String
    ) : OrderPaymentSummaryResponse(
        responseType = ResponseType.SUCCESS
    )

    class OrderPaymentSummaryOrderRefNotFound :
        OrderPaymentSummaryResponse(
            responseType = ResponseType.ORDER_REF_NOT_FOUND
        )

    class OrderPaymentSummaryUnavailable :
        OrderPaymentSummaryResponse(
            responseType = ResponseType.UNAVAILABLE
        )

    class OrderPaymentSummaryTokenNotFound :
        OrderPaymentSummaryResponse(
            responseType = ResponseType.PAYMENT_SUMMARY_TOKEN_NOT_FOUND
        )

    /**
     * These strings are the "__type" labels that OrderPaymentSummaryResponseConverter registers
     * for each subclass when it decodes JSON.
     */
    enum class ResponseType(val type: String) {
        SUCCESS("GetUnpaidOrderPaymentSummary.OrderInfo"),
        ORDER_REF_NOT_FOUND("GetUnpaidOrderPaymentSummary.OrderRefNotFound"),
        UNAVAILABLE("GetUnpaidOrderPaymentSummary.UnavailableOrder"),
        PAYMENT_SUMMARY_TOKEN_NOT_FOUND("GetUnpaidOrderPaymentSummary.PaymentSummaryTokenNotFound")
    }
}
