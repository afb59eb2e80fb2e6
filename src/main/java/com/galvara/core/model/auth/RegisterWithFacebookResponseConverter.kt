/*
 * Builds the Moshi adapter that turns registration-reply JSON into the right
 * RegisterWithFacebookResponse subclass. A polymorphic factory chooses the subclass from the
 * __type field. The Kotlin reflection factory then fills that subclass's remaining fields through
 * its constructor.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object RegisterWithFacebookResponseConverter :
    JsonSerializer<RegisterWithFacebookResponse>() {

    /**
     * This is a getter with no backing field, so every read builds a new Moshi instance and
     * adapter.
     */
    override val adapter: JsonAdapter<RegisterWithFacebookResponse> get() {
        // No default value is set, so a __type that matches neither label makes parsing throw
        // JsonDataException.
        val polyJsonFactory = PolymorphicJsonAdapterFactory
            .of(RegisterWithFacebookResponse::class.java, "__type")
            .withSubtype(
                RegisterWithFacebookResponse.RegisterWithFacebookSuccessResponse::class.java,
                RegisterWithFacebookResponse.ResponseType.SUCCESS.type
            )
            .withSubtype(
                RegisterWithFacebookResponse.RegisterWithFacebookInvalidOidcError::class.java,
                RegisterWithFacebookResponse.ResponseType.INVALID_OIDC_TOKEN.type
            )

        // addLast puts the reflective factory behind the polymorphic one, so the sealed base type
        // is resolved by its label first.
        return Moshi.Builder().add(polyJsonFactory).addLast(KotlinJsonAdapterFactory()).build()
            .adapter(RegisterWithFacebookResponse::class.java)
    }

}
