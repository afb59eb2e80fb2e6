/*
 * Moshi conversion for RejectConsentResponse: the polymorphic factory reads the __type label and
 * maps each ResponseType string to its subtype, then KotlinJsonAdapterFactory, added last as a
 * fallback, builds that subtype by reflection.
 */
package com.galvara.core.model.consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer

object RejectConsentResponseConverter : JsonSerializer<RejectConsentResponse>() {

    /**
     * Because this is a getter, each access builds a new Moshi instance and adapter; a label other
     * than the two registered ones has no default subtype, so Moshi fails on it.
     */
    override val adapter: JsonAdapter<RejectConsentResponse> get() =
        Moshi
            .Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(RejectConsentResponse::class.java, "__type")
                    .withSubtype(
                        RejectConsentResponse.RejectConsentSuccess::class.java,
                        RejectConsentResponse.ResponseType.SUCCESS.type
                    )
                    .withSubtype(
                        RejectConsentResponse.ConsentNotFound::class.java,
                        RejectConsentResponse.ResponseType.NOT_FOUND.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(RejectConsentResponse::class.java)
}
