/*
 * Models the confirm-delivered reply, in which either of two success labels in "message" decodes
 * to ResponseResult.
 */
package com.galvara.core.model.order

import com.squareup.moshi.Json

sealed class ConfirmDeliveredResponse(
    @Json(name = "message") val responseType: ResponseType
) {
  data class ResponseResult(
      val code: String,
      val returnType: String,
      val data: OrderDetail
  ) : ConfirmDeliveredResponse(ResponseType.SUCCESS)

  data class OrderDetail(
      val orderNumber: String
  )

  /**
   * SUCCESS and SUCCESS_TH are separate labels that both stand for success.
   */
  enum class ResponseType(val type: String) {
    SUCCESS("Success"), SUCCESS_TH("ดำเนินการสำเร็จ"), FAILED("Failed")
  }
}
