/*
 * Supplies JsonSerializer with a Moshi adapter that turns a phone registration reply into the
 * matching RegisterWithPhoneResponse subclass by reading its "__type" label.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object RegisterWithPhoneResponseConverter : JsonSerializer<RegisterWithPhoneResponse>() {

    /**
     * This is a getter, not a stored value, so every read builds a new Moshi instance and adapter.
     */
    override val adapter: JsonAdapter<RegisterWithPhoneResponse> get() {
        // For example, {"__type":"LoginOrRegisterOTPUser.Result.InvalidOtp"} decodes to
        // RegisterWithPhoneInvalidOtpError; with no default subtype, an unknown label throws.
        return Moshi.Builder().add(
            PolymorphicJsonAdapterFactory.of(
                RegisterWithPhoneResponse::class.java,
                "__type"
            ).withSubtype(
                RegisterWithPhoneResponse.RegisterWithPhoneSuccessResponse::class.java,
                RegisterWithPhoneResponse.ResponseType.SUCCESS.type
            ).withSubtype(
                RegisterWithPhoneResponse.RegisterWithPhoneInvalidSessionError::class.java,
                RegisterWithPhoneResponse.ResponseType.INVALID_SESSION.type
            ).withSubtype(
                RegisterWithPhoneResponse.RegisterWithPhoneInvalidOtpError::class.java,
                RegisterWithPhoneResponse.ResponseType.INVALID_OTP_TOKEN.type
            )
        ).addLast(KotlinJsonAdapterFactory()).build().adapter(RegisterWithPhoneResponse::class.java)
    }
}
