/*
 * Supplies the adapter for RequestPhoneOtpWithUserResponse in the same way as the anonymous
 * converter, but registered against the SendOTPForLoggedIn labels. The polymorphic factory decides
 * the subtype from "__type", and KotlinJsonAdapterFactory, added last, builds the concrete
 * subclasses by reflection.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

/**
 * A payload labelled with an anonymous string such as "SendOTPForAnonymous.Result.Success" is not
 * registered here and fails to decode. Each endpoint's JSON must therefore go through its own
 * converter.
 */
object RequestPhoneOtpWithUserResponseConverter :
    JsonSerializer<RequestPhoneOtpWithUserResponse>() {
    // Built on every access; the subtype is picked from the "__type" field
    override val adapter: JsonAdapter<RequestPhoneOtpWithUserResponse>
        get() = Moshi.Builder().add(
            PolymorphicJsonAdapterFactory.of(RequestPhoneOtpWithUserResponse::class.java, "__type")
                .withSubtype(
                    RequestPhoneOtpWithUserResponse.RequestPhoneOtpData::class.java,
                    RequestPhoneOtpWithUserResponse.ResponseType.SUCCESS.type
                )
                .withSubtype(
                    RequestPhoneOtpWithUserResponse.InvalidSessionRequestPhoneOtpWithUserError::class.java,
                    RequestPhoneOtpWithUserResponse.ResponseType.INVALID_SESSION.type
                )
                .withSubtype(
                    RequestPhoneOtpWithUserResponse.UnableToSendOtpRequestPhoneOtpWithUserError::class.java,
                    RequestPhoneOtpWithUserResponse.ResponseType.UNABLE_TO_SEND_OTP.type
                )
        ).addLast(KotlinJsonAdapterFactory()).build().adapter(RequestPhoneOtpWithUserResponse::class.java)
}
