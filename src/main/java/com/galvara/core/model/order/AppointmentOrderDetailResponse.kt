/*
 * Response models for an appointment order's detail; the JSON "message" field picks the subtype,
 * and only a success message maps to ResponseResult.
 */
package com.galvara.core.model.order

import com.squareup.moshi.Json

/**
 * responseType is read from and written to the "message" key, which the converter also uses as its
 * subtype label.
 */
sealed class AppointmentOrderDetailResponse(
    @Json(name = "message") val responseType: ResponseType
) {
  data class ResponseResult(
      val code: String,
      val returnType: String,
      val data: AppointmentOrderDetail
  ) : AppointmentOrderDetailResponse(ResponseType.SUCCESS)

  data class AppointmentOrderDetail(
      val orderNumber: String,
      val orderGrandTotal: Double,
      val createdAt: String,
      val appointment: Order.Appointment
  )

  /**
   * The type strings are the exact "message" labels matched during decoding.
   */
  enum class ResponseType(val type: String) {
    SUCCESS("Success"), FAILED("Failed")
  }
}
