/*
 * Models the three outcomes of an anonymous phone OTP request as a sealed hierarchy. Each subtype
 * passes a fixed ResponseType to the base, and that enum's type strings are the "__type" labels
 * the converter uses to pick a subtype.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class RequestPhoneOtpResponse(@Json(name = "__type") val responseType: ResponseType) {

    /**
     * Only the success outcome carries data. As a data class it compares by token and refCode,
     * while the two error classes compare by identity.
     */
    @Keep
    data class RequestPhoneOtpData(
        @SerializedName("token") val token: String,
        @SerializedName("refCode") val refCode: String
    ) : RequestPhoneOtpResponse(ResponseType.SUCCESS)

    @Keep
    class InvalidSessionRequestPhoneOTPError() : RequestPhoneOtpResponse(ResponseType.INVALID_SESSION)

    @Keep
    class UnableToSendOtpRequestPhoneOTPError() : RequestPhoneOtpResponse(ResponseType.UNABLE_TO_SEND_OTP)

    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("SendOTPForAnonymous.Result.Success"),
        INVALID_SESSION("SendOTPForAnonymous.Result.InvalidSession"),
        UNABLE_TO_SEND_OTP("SendOTPForAnonymous.Result.UnableToSentOTP")
    }
}
