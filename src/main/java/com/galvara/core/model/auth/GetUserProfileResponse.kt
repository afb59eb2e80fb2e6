/*
 * Carries a fetched user profile, decoded from JSON whose "__type" label is
 * "GetProfile.Result.Success", the enum's only value.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class GetUserProfileResponse(@Json(name = "__type") val responseType: ResponseType) {
    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("GetProfile.Result.Success");
    }

    /**
     * userProfile is non-null, so a reply without it fails to decode.
     */
    @Keep
    data class UserProfileSuccessResponse(
        @SerializedName("userProfile")
        val userProfile: UserProfile
    ) : GetUserProfileResponse(ResponseType.SUCCESS)
}
