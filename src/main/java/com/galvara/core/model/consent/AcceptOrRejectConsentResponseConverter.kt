/*
 * Provides the Moshi adapter for AcceptOrRejectConsentResponse, built like the single-consent
 * converter.
 */
package com.galvara.core.model.consent

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Converter responsibility to help serialize response
 * and deserialize body into object [AcceptOrRejectConsentResponse].
 */
object AcceptOrRejectConsentResponseConverter : JsonSerializer<AcceptOrRejectConsentResponse>() {
    /**
     * Only "AcceptOrRejectConsentList.Success" is registered, so any other "__type" value throws
     * while parsing. This is a getter, so each read builds a new Moshi, with
     * KotlinJsonAdapterFactory last.
     */
    override val adapter: JsonAdapter<AcceptOrRejectConsentResponse>
        get() = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(AcceptOrRejectConsentResponse::class.java, "__type")
                    .withSubtype(AcceptOrRejectConsentResponse.AcceptOrRejectConsentSuccess::class.java, AcceptOrRejectConsentResponse.ResponseType.SUCCESS.type)
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(AcceptOrRejectConsentResponse::class.java)
}
