/*
 * Supplies JsonSerializer with a Moshi adapter for ResendVerificationResponse that picks the
 * concrete subtype from the "__type" field of the JSON.
 */
package com.galvara.core.model.privilege.binding

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object ResendVerificationResponseConverter : JsonSerializer<ResendVerificationResponse>() {

    /**
     * The custom getter builds a new Moshi instance and adapter on every read instead of storing
     * one.
     */
    override val adapter: JsonAdapter<ResendVerificationResponse> get() {
        // The polymorphic factory is registered ahead of KotlinJsonAdapterFactory, which goes in
        // through addLast, so it claims the sealed base type. A "__type" of "Success" decodes to
        // ResendSuccess. Any other label fails because no default subtype is configured.
        return Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(ResendVerificationResponse::class.java, "__type")
                    .withSubtype(
                        ResendVerificationResponse.ResendSuccess::class.java,
                        ResendVerificationResponse.ResponseType.SUCCESS.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(ResendVerificationResponse::class.java)
    }
}
