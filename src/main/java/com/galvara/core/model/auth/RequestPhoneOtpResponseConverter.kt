/*
 * Supplies the adapter that JsonSerializer uses for RequestPhoneOtpResponse by overriding its
 * adapter property. The polymorphic factory handles the sealed base type: it reads the "__type"
 * label and maps each ResponseType string to one subclass. KotlinJsonAdapterFactory is added last,
 * so it only builds by reflection the adapters that the polymorphic factory does not claim, such
 * as the concrete subclasses.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

/**
 * For example, {"__type": "SendOTPForAnonymous.Result.InvalidSession"} decodes to
 * InvalidSessionRequestPhoneOTPError. No default or fallback is registered, so a label not listed
 * below makes Moshi throw a JsonDataException.
 */
object RequestPhoneOtpResponseConverter : JsonSerializer<RequestPhoneOtpResponse>() {
    // Built on every access; the subtype is picked from the "__type" field
    override val adapter: JsonAdapter<RequestPhoneOtpResponse>
        get() = Moshi.Builder().add(
            PolymorphicJsonAdapterFactory.of(RequestPhoneOtpResponse::class.java, "__type")
                .withSubtype(
                    RequestPhoneOtpResponse.RequestPhoneOtpData::class.java,
                    RequestPhoneOtpResponse.ResponseType.SUCCESS.type
                )
                .withSubtype(
                    RequestPhoneOtpResponse.InvalidSessionRequestPhoneOTPError::class.java,
                    RequestPhoneOtpResponse.ResponseType.INVALID_SESSION.type
                )
                .withSubtype(
                    RequestPhoneOtpResponse.UnableToSendOtpRequestPhoneOTPError::class.java,
                    RequestPhoneOtpResponse.ResponseType.UNABLE_TO_SEND_OTP.type
                )
        ).addLast(KotlinJsonAdapterFactory()).build().adapter(RequestPhoneOtpResponse::class.java)
}
