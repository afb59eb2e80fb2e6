/*
 * Models the reply to starting an appointment, where the message field names the reply kind and a
 * success reply carries data.
 */
package com.galvara.core.model.appointment

import com.squareup.moshi.Json

sealed class InitAppointmentResponse(@Json(name = "message") val responseType: ResponseType) {

    data class ResponseResult(
        val data: InitAppointmentData,
    ) : InitAppointmentResponse(ResponseType.SUCCESS)


    enum class ResponseType(val type: String) {
        SUCCESS("Success"),
        SUCCESS_TH("ดำเนินการสำเร็จ"),
        FAILED("Failed"),
    }
}
