/*
 * Models the consent list reply as a sealed type keyed by the "__type" label. Success carries a
 * list of ConsentData, and not-found carries nothing. The labels are the ResponseType type
 * strings.
 */
package com.galvara.core.model.consent

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class GetConsentListResponse(
    @Json(name = "__type") val responseType: ResponseType,
) {

    @Keep
    data class GetConsentListSuccessResponse(
        @SerializedName("data") val data: List<ConsentData>
    ) : GetConsentListResponse(ResponseType.SUCCESS)


    @Keep
    class GetConsentListNotFoundResponse : GetConsentListResponse(ResponseType.NOT_FOUND)

    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("GetConsentList.Success"),
        NOT_FOUND("GetConsentList.NotFound"),
    }
}
