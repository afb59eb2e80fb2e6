/*
 * Models the two shapes of a user consent-detail reply, which are told apart by the "__type"
 * label. Each subclass fixes its ResponseType, and that ResponseType's type string is the label
 * GetConsentDetailUserResponseConverter registers for it. Only the success case carries data.
 */
package com.galvara.core.model.consent

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class GetConsentDetailUserResponse(
    @Json(name = "__type") val responseType: ResponseType,
) {
    @Keep
    data class GetConsentDetailUserSuccessResponse(
        @SerializedName("title") val title: String,
        @SerializedName("consented") val consented: Boolean?,
        @SerializedName("descUrl") val descUrl: String,
        @SerializedName("isRequired") val isRequired: Boolean
    ) : GetConsentDetailUserResponse(ResponseType.SUCCESS)

    @Keep
    class GetConsentDetailUserNotFoundResponse :
        GetConsentDetailUserResponse(ResponseType.NOT_FOUND)

    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("GetUserConsentDetails.UserConsentInfo"),
        NOT_FOUND("GetUserConsentDetails.NotFound"),
    }
}
