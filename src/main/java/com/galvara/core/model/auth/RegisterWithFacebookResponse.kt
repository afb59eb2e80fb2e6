/*
 * Models the server's reply to a registration as a sealed hierarchy: either a success carrying
 * tokens and a login method, or an invalid-OIDC error with a message. Each subclass passes a fixed
 * ResponseType whose string is the __type label that RegisterWithFacebookResponseConverter
 * matches.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class RegisterWithFacebookResponse(
    @Json(name = "__type") val responseType: ResponseType
) {

    @Keep
    enum class ResponseType(val type: String) {
        /**
         * These strings must equal the JSON __type values exactly, because the converter registers
         * each subtype under them.
         */
        SUCCESS("RegisterOIDCUser.Result.Success"),
        INVALID_OIDC_TOKEN("RegisterOIDCUser.Result.InvalidOidc")
    }

    @Keep
    data class RegisterWithFacebookSuccessResponse(
        @SerializedName("bearerToken")
        val bearerToken: String,
        @SerializedName("refreshToken")
        val refreshToken: String,
        @SerializedName("loginMethod")
        val loginMethod: String
    ) : RegisterWithFacebookResponse(ResponseType.SUCCESS)

    /**
     * Not a data class, so equality and toString fall back to object identity rather than the
     * message.
     */
    @Keep
    class RegisterWithFacebookInvalidOidcError(
        @SerializedName("message")
        val message: String
    ) : RegisterWithFacebookResponse(ResponseType.INVALID_OIDC_TOKEN)

}
