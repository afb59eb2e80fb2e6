/*
 * Wraps the identity-with-profile reply. The only outcome is success, so decoding needs the
 * "__type" label "GetIdentityWithProfile.Result.Success".
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class GetIdentityWithProfileResponse(@Json(name = "__type") val responseType: ResponseType) {
    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("GetIdentityWithProfile.Result.Success"),
    }

    /**
     * Both properties are non-null, so a reply missing either object fails to decode.
     */
    @Keep
    data class IdentityWithProfileSuccessResponse(
        @SerializedName("userIdentity")
        val userIdentity: UserIdentityInfo,
        @SerializedName("userProfile")
        val userProfile: UserProfileInfo
    ) : GetIdentityWithProfileResponse(ResponseType.SUCCESS)
}
