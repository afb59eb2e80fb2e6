/*
 * Models a delivery-order reply as a sealed hierarchy keyed by the JSON "message" field.
 * ResponseResult wraps a DeliveryOrderDetail holding an OrderStatus, a total and a Prescription
 * whose JSON names are remapped.
 */
package com.galvara.core.model.order

import com.squareup.moshi.Json

sealed class DeliveryOrderDetailResponse(
    @Json(name = "message") val responseType: ResponseType
) {

    data class ResponseResult(
        val code: String,
        val returnType: String,
        val data: DeliveryOrderDetail
    ) : DeliveryOrderDetailResponse(ResponseType.SUCCESS)

    data class DeliveryOrderDetail(
        val orderNumber: String,
        val orderStatus: OrderStatus,
        val createdAt: String,
        val orderGrandTotal: Double,
        val prescription: Prescription,
    )

    data class Prescription(
        @Json(name = "prescriptionNo") val prescriptionNumber: String,
        @Json(name = "appointmentNo") val appointmentNumber: String,
    )

    enum class ResponseType(val type: String) {
        /**
         * The converter registers only SUCCESS's type as a subtype label.
         */
        SUCCESS("Success"),
        FAILED("Failed"),
    }
}
