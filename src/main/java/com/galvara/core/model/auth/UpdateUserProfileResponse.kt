/*
 * Moshi response model in which the "__type" field selects the subclass; success is the only
 * variant.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
sealed class UpdateUserProfileResponse(@Json(name = "__type") val responseType: ResponseType) {

    @Keep
    class UpdateUserProfileSuccessResponse :
        UpdateUserProfileResponse(ResponseType.SUCCESS)

    @Keep
    enum class ResponseType(val type: String) {
        /**
         * The converter matches an incoming "__type" value against this string.
         */
        SUCCESS("UpdateProfile.Result.Success")
    }
}
