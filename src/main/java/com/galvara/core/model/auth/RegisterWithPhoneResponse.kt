/*
 * Models the three outcomes of phone registration as a sealed hierarchy; each subclass passes its
 * ResponseType to the base, and the enum's strings are the "__type" labels that tell them apart.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class RegisterWithPhoneResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {
    /**
     * Only the success case carries data: the bearer and refresh tokens and the login method.
     */
    @Keep
    data class RegisterWithPhoneSuccessResponse(
        @SerializedName("bearerToken")
        val bearerToken: String,
        @SerializedName("refreshToken")
        val refreshToken: String,
        @SerializedName("loginMethod")
        val loginMethod: String
    ) : RegisterWithPhoneResponse(ResponseType.SUCCESS)

    @Keep
    class RegisterWithPhoneInvalidSessionError : RegisterWithPhoneResponse(ResponseType.INVALID_SESSION)

    @Keep
    class RegisterWithPhoneInvalidOtpError : RegisterWithPhoneResponse(ResponseType.INVALID_OTP_TOKEN)

    @Keep
    enum class ResponseType(
        val type: String
    ) {
        /**
         * These strings must equal the server's "__type" values exactly, since the converter
         * registers subclasses under them.
         */
        SUCCESS("LoginOrRegisterOTPUser.Result.Success"),
        INVALID_SESSION("LoginOrRegisterOTPUser.Result.InvalidSession"),
        INVALID_OTP_TOKEN("LoginOrRegisterOTPUser.Result.InvalidOtp"),
    }
}
