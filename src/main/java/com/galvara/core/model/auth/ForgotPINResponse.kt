/*
 * Models the result of a forgot-PIN request as a closed set of outcomes, and each subclass fixes
 * its ResponseType in its constructor. The enum's type strings are the labels that
 * ForgotPINResponseConverter matches against the JSON "__type" field to choose a subclass.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class ForgotPINResponse(
    @Json(name = "__type") val responseType: ResponseType,
) {
    /**
     * Each type string must stay equal to the label registered for its subclass, or decoding that
     * outcome fails.
     */
    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("ForgotPin.Result.Success"),
        SUCCESS_SMS("ForgotPin.Result.SuccessSMS"),
        INVALID_SESSION("ForgotPin.Result.InvalidSession"),
    }

    @Keep
    data class ForgotPINSuccess(
        @SerializedName("maskedEmail")
        val maskedEmail: String,
        @SerializedName("expiredInMinute")
        val expiredInMinute: Int,
        @SerializedName("forgotPasswordToken")
        val forgotPasswordToken: String,
    ) : ForgotPINResponse(ResponseType.SUCCESS)

    @Keep
    data class ForgotPINSuccessSMS(
        @SerializedName("maskedPhoneNumber")
        val maskedPhoneNumber: String,
        @SerializedName("expiredInMinute")
        val expiredInMinute: Int,
        @SerializedName("forgotPasswordToken")
        val forgotPasswordToken: String,
    ) : ForgotPINResponse(ResponseType.SUCCESS_SMS)

    @Keep
    class ForgotPINInvalidSession : ForgotPINResponse(ResponseType.INVALID_SESSION)
}
