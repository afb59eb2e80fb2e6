/*
 * Supplies a Moshi adapter for AcceptConsentResponse that picks the subclass from the "__type"
 * JSON label.
 */
package com.galvara.core.model.consent

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Converter responsibility to help serialize response
 * and deserialize body into object [AcceptConsentResponse].
 */
object AcceptConsentResponseConverter: JsonSerializer<AcceptConsentResponse>() {
    /**
     * The factory maps each ResponseType label to its subclass, e.g.
     * "AcceptConsent.ConsentNotFound" to ConsentNotFound; any other label throws while parsing, as
     * no fallback is set. KotlinJsonAdapterFactory goes last, so it serves only types that earlier
     * factories skip.
     */
    override val adapter: JsonAdapter<AcceptConsentResponse>
        get() = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(AcceptConsentResponse::class.java, "__type")
                    .withSubtype(AcceptConsentResponse.AcceptConsentSuccess::class.java, AcceptConsentResponse.ResponseType.SUCCESS.type)
                    .withSubtype(AcceptConsentResponse.ConsentNotFound::class.java, AcceptConsentResponse.ResponseType.NOT_FOUND.type)
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(AcceptConsentResponse::class.java)
}
