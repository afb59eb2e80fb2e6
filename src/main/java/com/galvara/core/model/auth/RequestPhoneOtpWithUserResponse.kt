/*
 * Mirrors the anonymous OTP response for a logged-in user, with the same three outcomes and field
 * names. Its ResponseType labels use the SendOTPForLoggedIn prefix instead, and the matching
 * converter registers those labels for subtype selection.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class RequestPhoneOtpWithUserResponse(@Json(name = "__type") val responseType: ResponseType) {

    /**
     * This nested class shares its simple name with the anonymous hierarchy's success class, but
     * the two are distinct types. Code that imports both must qualify them.
     */
    @Keep
    data class RequestPhoneOtpData(
        @SerializedName("token") val token: String,
        @SerializedName("refCode") val refCode: String
    ) : RequestPhoneOtpWithUserResponse(ResponseType.SUCCESS)

    @Keep
    class InvalidSessionRequestPhoneOtpWithUserError() :
        RequestPhoneOtpWithUserResponse(ResponseType.INVALID_SESSION)

    @Keep
    class UnableToSendOtpRequestPhoneOtpWithUserError() :
        RequestPhoneOtpWithUserResponse(ResponseType.UNABLE_TO_SEND_OTP)

    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("SendOTPForLoggedIn.Result.Success"),
        INVALID_SESSION("SendOTPForLoggedIn.Result.InvalidSession"),
        UNABLE_TO_SEND_OTP("SendOTPForLoggedIn.Result.UnableToSentOTP")
    }
}
