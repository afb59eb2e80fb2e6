/*
 * Models the two outcomes of a refresh-token call, where each subclass fixes its ResponseType and
 * that type's string is the __type label the converter matches.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class RefreshTokenResponseModel(@Json(name = "__type") val responseType: ResponseType) {

    @Keep
    class RefreshTokenInvalidTokenError : RefreshTokenResponseModel(ResponseType.INVALID_TOKEN)

    @Keep
    data class RefreshTokenResponse(
        @SerializedName("bearerToken") val bearerToken: String,
        @SerializedName("refreshToken") val refreshToken: String
    ) : RefreshTokenResponseModel(ResponseType.SUCCESS)

    @Keep
    enum class ResponseType(val type: String) {
        /**
         * These strings must equal the __type values in the JSON, because the converter registers
         * each subclass under them.
         */
        SUCCESS("GenerateRefreshToken.Result.Success"),
        INVALID_TOKEN("GenerateRefreshToken.Result.InvalidToken");
    }
}
