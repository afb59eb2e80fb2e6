/*
 * Models the older consent lookup reply, where the "message" field names the case and only the
 * success case carries ConsentData.
 */
package com.galvara.core.model.tnc

import com.squareup.moshi.Json

sealed class LegacyConsentResponse(
    @Json(name = "message")
    val responseType: ResponseType
) {
    enum class ResponseType(val type: String) {
        GET_SUCCESS("CONSENT_GET_SUCCEEDED"),
        GET_ERROR("CONSENT_GET_ERROR"),
    }

    data class ResponseResult(
        val data: List<ConsentData>
    ) : LegacyConsentResponse(ResponseType.GET_SUCCESS)

    class GetConsentFailed : LegacyConsentResponse(ResponseType.GET_ERROR)
}
