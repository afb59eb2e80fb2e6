/*
 * Models the allergy JSON response, where the "message" field selects the subtype, here
 * ResponseResult holding a list of strings.
 */
package com.galvara.core.model.ehr

import com.squareup.moshi.Json

sealed class AllergiesResponse(
    @Json(name = "message")
    val responseType: ResponseType,
) {
    /**
     * Each type string is the literal message text the converter matches.
     */
    enum class ResponseType(val type: String) {
        SUCCESS("Operation success"), SUCCESS_TH("การดำเนินการสำเร็จ"), FAILED("Failed")
    }

    data class ResponseResult(
        val data: List<String>,
    ) : AllergiesResponse(responseType = ResponseType.SUCCESS)
}
