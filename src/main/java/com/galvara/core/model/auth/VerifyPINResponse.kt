/*
 * Models the outcomes of submitting a PIN as a sealed hierarchy whose subclasses each fix a
 * ResponseType in the base constructor. The enum strings double as "__type" labels for
 * VerifyPINResponseConverter, so renaming one without the other breaks decoding.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class VerifyPINResponse(@Json(name = "__type") val responseType: ResponseType) {

    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("LoginOrRegisterOTPUser.Result.Success"),
        INVALID_PIN("LoginOrRegisterOTPUser.Result.InvalidPin"),
        INVALID_SESSION("LoginOrRegisterOTPUser.Result.InvalidSession"),
        PASSWORD_CHANGE_REQUIRED("LoginOrRegisterOTPUser.Result.PasswordChangeRequired"),
    }

    /**
     * The only subclass with fields; because they are non-null constructor parameters, each must
     * be present in the JSON for the reflective adapter to build it.
     */
    @Keep
    data class VerifyPINData(
        @SerializedName("bearerToken")
        val bearerToken: String,

        @SerializedName("refreshToken")
        val refreshToken: String,

        @SerializedName("loginMethod")
        val loginMethod: String,
    ) : VerifyPINResponse(ResponseType.SUCCESS)

    @Keep
    class VerifyPINInvalidPIN : VerifyPINResponse(ResponseType.INVALID_PIN)

    @Keep
    class VerifyPINInvalidSession : VerifyPINResponse(ResponseType.INVALID_SESSION)

    @Keep
    class VerifyPINPasswordChangeRequired : VerifyPINResponse(ResponseType.PASSWORD_CHANGE_REQUIRED)
}
