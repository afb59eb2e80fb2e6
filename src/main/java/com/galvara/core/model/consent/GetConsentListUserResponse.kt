/*
 * Models the user consent list reply as a sealed type keyed by "__type". Success carries
 * ConsentUser rows, and not-found carries nothing. The labels come from ResponseType.type.
 */
package com.galvara.core.model.consent

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class GetConsentListUserResponse(
    @Json(name = "__type") val responseType: ResponseType,
) {

    @Keep
    data class GetConsentListUserSuccessResponse(
        @SerializedName("data") val data: List<ConsentUser>
    ) : GetConsentListUserResponse(ResponseType.SUCCESS)


    @Keep
    class GetConsentListUserNotFoundResponse : GetConsentListUserResponse(ResponseType.NOT_FOUND)

    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("GetUserConsentList.Success"),
        NOT_FOUND("GetUserConsentList.NotFound"),
    }
}
