/*
 * Models the KYC status response, whose "__type" field selects KYCCompleted with no data or
 * KYCRequired with a session id and URL.
 */
package com.galvara.core.model.ekyc

import com.squareup.moshi.Json

sealed class EKYCResponse(
    @Json(name = "__type")
    val responseType: ResponseType,
) {

    enum class ResponseType(val type: String) {
        KYC_COMPLETED("kycCompleted"),
        KYC_REQUIRED("kycNeeded")
    }

    class KYCCompleted : EKYCResponse(responseType = ResponseType.KYC_COMPLETED)

    /**
     * Snake-case JSON keys map onto these camel-case properties.
     */
    data class KYCRequired(
        @Json(name = "session_id")
        val sessionId: String,
        @Json(name = "session_url")
        val sessionUrl: String
    ) : EKYCResponse(responseType = ResponseType.KYC_REQUIRED)
}
