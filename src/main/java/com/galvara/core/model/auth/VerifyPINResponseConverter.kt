/*
 * Builds the Moshi adapter that decodes a PIN check reply into the VerifyPINResponse subclass
 * named by its "__type" label, then fills that subclass reflectively.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

/**
 * The getter builds a new Moshi and adapter on each read.
 * {"__type":"LoginOrRegisterOTPUser.Result.InvalidPin"} yields VerifyPINInvalidPIN, while an
 * unregistered label throws JsonDataException because no default subtype is set.
 * KotlinJsonAdapterFactory is added last so the polymorphic factory claims the base type first.
 */
object VerifyPINResponseConverter : JsonSerializer<VerifyPINResponse>() {

    // Polymorphic adapter keyed on the "__type" field of the response
    override val adapter: JsonAdapter<VerifyPINResponse>
        get() = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(VerifyPINResponse::class.java, "__type")
                    .withSubtype(
                        VerifyPINResponse.VerifyPINData::class.java,
                        VerifyPINResponse.ResponseType.SUCCESS.type
                    )
                    .withSubtype(
                        VerifyPINResponse.VerifyPINInvalidPIN::class.java,
                        VerifyPINResponse.ResponseType.INVALID_PIN.type
                    )
                    .withSubtype(
                        VerifyPINResponse.VerifyPINInvalidSession::class.java,
                        VerifyPINResponse.ResponseType.INVALID_SESSION.type
                    )
                    .withSubtype(
                        VerifyPINResponse.VerifyPINPasswordChangeRequired::class.java,
                        VerifyPINResponse.ResponseType.PASSWORD_CHANGE_REQUIRED.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(VerifyPINResponse::class.java)
}
