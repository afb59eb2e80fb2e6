package com.galvara.core.model.payment.insurancecode

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/** Represent insurance code response  */
sealed class RequestInsuranceCodeResponse(
        @param:Json(name = "__type") val responseType: ResponseType
) {
    /** Represent the response type of insurance code request  */
    enum class ResponseType(val type: String) {
        /**
         * Only one label is known, so a response with any other __type value fails to decode.
         */
        SUCCESS("InsuranceCodeRequest.Success")
    }

    data class RequestSuccess(@SerializedName("queueId") val queueId: String) : RequestInsuranceCodeResponse(ResponseType.SUCCESS)
}
