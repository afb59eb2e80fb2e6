/*
 * Models forgot-PIN outcomes on the OIDC path in the same shape as ForgotPINResponse: one data
 * class carries the masked email and expiry, and two field-less classes mark failures.
 */
package com.galvara.core.model.auth

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class ForgotPINWithOIDCResponse(
    @Json(name = "__type") val responseType: ResponseType,
) {
    enum class ResponseType(val type: String) {
        SUCCESS("ForgotPinOidc.Result.Success"),
        INVALID_TOKEN("ForgotPinOidc.Result.InvalidToken"),
        INVALID_EMAIL("ForgotPinOidc.Result.InvalidEmail"),
    }

    data class ForgotPINSuccess(
        @SerializedName("maskedEmail")
        val maskedEmail: String,
        @SerializedName("expiredInMinute")
        val expiredInMinute: Int,
    ) : ForgotPINWithOIDCResponse(ResponseType.SUCCESS)

    /**
     * These have no properties, so a JSON object holding only its "__type" label decodes to them.
     */
    class ForgotPINInvalidToken : ForgotPINWithOIDCResponse(ResponseType.INVALID_TOKEN)
    class ForgotPINInvalidEmail : ForgotPINWithOIDCResponse(ResponseType.INVALID_EMAIL)

}
