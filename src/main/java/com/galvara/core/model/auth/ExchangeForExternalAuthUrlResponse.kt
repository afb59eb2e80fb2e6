/*
 * Models the reply to a request for an external sign-in URL, where the "message" field labels the
 * result.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.Json

sealed class ExchangeForExternalAuthUrlResponse(@Json(name = "message") val responseType: ResponseType) {

    /**
     * Moshi reads the JSON key "redirectedTo" into authUrl.
     */
    data class Data(
        @Json(name = "redirectedTo") val authUrl: String
    )

    /**
     * This is the only subtype, and it always reports SUCCESS, including when it is decoded under
     * the Thai label.
     */
    data class ResponseResult(
        val code: String,
        val returnType: String,
        val data: Data
    ) : ExchangeForExternalAuthUrlResponse(ResponseType.SUCCESS) {
        override fun toString(): String {
            return "ResponseResult(code=$code, returnType=$returnType, data=$data)"
        }
    }

    enum class ResponseType(val type: String) {
        SUCCESS("Success"),
        SUCCESS_TH("ดำเนินการสำเร็จ"),
        FAILED("Failed")
    }
}
