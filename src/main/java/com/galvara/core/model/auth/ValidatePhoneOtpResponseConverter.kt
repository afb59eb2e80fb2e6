/*
 * Builds the Moshi adapter that turns a phone-code check reply into the matching
 * ValidatePhoneOtpResponse subclass: the polymorphic factory reads the "__type" label and hands
 * the object to a reflective Kotlin adapter for the chosen subclass.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.core.JsonSerializer

/**
 * The getter builds a new Moshi and adapter on each read. KotlinJsonAdapterFactory goes last, so
 * the polymorphic factory claims the base type first.
 * {"__type":"VerifyOtp.Result.NonRegisterUser","otpVerifiedToken":"t"} yields NonRegisterUserData,
 * and an unregistered label throws JsonDataException because no default subtype is set.
 */
object ValidatePhoneOtpResponseConverter : JsonSerializer<ValidatePhoneOtpResponse>() {

    // Polymorphic adapter keyed on the "__type" field of the response
    override val adapter: JsonAdapter<ValidatePhoneOtpResponse>
        get() = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(ValidatePhoneOtpResponse::class.java, "__type")
                    .withSubtype(
                        ValidatePhoneOtpResponse.RegisteredUserData::class.java,
                        ValidatePhoneOtpResponse.ResponseType.REGISTERED_USER.type
                    )
                    .withSubtype(
                        ValidatePhoneOtpResponse.NonRegisterUserData::class.java,
                        ValidatePhoneOtpResponse.ResponseType.NON_REGISTER_USER.type
                    )
                    .withSubtype(
                        ValidatePhoneOtpResponse.ValidatePhoneOtpInvalid::class.java,
                        ValidatePhoneOtpResponse.ResponseType.INVALID_OTP.type
                    )
                    .withSubtype(
                        ValidatePhoneOtpResponse.ValidatePhoneOtpInvalidSession::class.java,
                        ValidatePhoneOtpResponse.ResponseType.INVALID_SESSION.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(ValidatePhoneOtpResponse::class.java)
}
