/*
 * Models a delivery-detail reply as a sealed hierarchy labelled by the JSON "message" field.
 * ResponseResult wraps a DeliveryDetail carrying address, contact, DeliveryCompany, fee and
 * Status, and DeliveryDetailResponseConverter chooses it from that label.
 */
package com.galvara.core.model.order

import com.galvara.core.model.activities.Status
import com.squareup.moshi.Json

sealed class DeliveryDetailResponse(
    @Json(name = "message") val responseType: ResponseType
) {

    data class ResponseResult(
        val code: String,
        val returnType: String,
        val data: DeliveryDetail
    ) : DeliveryDetailResponse(ResponseType.SUCCESS)

    data class DeliveryDetail(
        val id: Int,
        val uuid: String,
        val address: String,
        val addressNote: String,
        val contactName: String,
        val contactPhoneNumber: String,
        val deliveryCompany: DeliveryCompany,
        @Json(name = "feeAmount") val shippingFee: Double,
        val status: Status,
    )

    data class DeliveryCompany(
        val name: String,
    )

    enum class ResponseType(val type: String) {
        /**
         * SUCCESS_TH's type is also registered as a ResponseResult label, yet ResponseResult
         * always reports SUCCESS.
         */
        SUCCESS("Success"),
        SUCCESS_TH("ดำเนินการสำเร็จ"),
        FAILED("Failed"),
    }
}
