/*
 * Models the outcomes of checking a phone one-time code as a sealed hierarchy, with one subclass
 * per result, each fixing its ResponseType in the base constructor. The enum strings are the
 * "__type" labels that ValidatePhoneOtpResponseConverter uses to pick a subclass, so a label and
 * its subclass must change together.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class ValidatePhoneOtpResponse(@Json(name = "__type") val responseType: ResponseType) {

    @Keep
    enum class ResponseType(val type: String) {
        REGISTERED_USER("VerifyOtp.Result.OtpVerified"),
        NON_REGISTER_USER("VerifyOtp.Result.NonRegisterUser"),
        INVALID_OTP("VerifyOtp.Result.InvalidOtp"),
        INVALID_SESSION("VerifyOtp.Result.InvalidSession"),
    }

    @Keep
    data class RegisteredUserData(
        @SerializedName("otpVerifiedToken")
        val otpVerifiedToken: String,
    ) : ValidatePhoneOtpResponse(ResponseType.REGISTERED_USER)

    @Keep
    data class NonRegisterUserData(
        @SerializedName("otpVerifiedToken")
        val otpVerifiedToken: String,
    ) : ValidatePhoneOtpResponse(ResponseType.NON_REGISTER_USER)

    /**
     * Has no properties, so it decodes from an object holding only the label.
     */
    @Keep
    class ValidatePhoneOtpInvalid : ValidatePhoneOtpResponse(ResponseType.INVALID_OTP)

    @Keep
    class ValidatePhoneOtpInvalidSession :
        ValidatePhoneOtpResponse(ResponseType.INVALID_SESSION)
}
