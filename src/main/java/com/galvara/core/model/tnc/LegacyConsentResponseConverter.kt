/*
 * Overrides the JsonSerializer adapter for LegacyConsentResponse with a polymorphic Moshi adapter
 * keyed on "message". It sends the success string to ResponseResult and the error string to
 * GetConsentFailed, and KotlinJsonAdapterFactory, added last, reads the subclass fields such as
 * the data list.
 */
package com.galvara.core.model.tnc

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.galvara.core.model.tnc.LegacyConsentResponse.ResponseType.GET_ERROR
import com.galvara.core.model.tnc.LegacyConsentResponse.ResponseType.GET_SUCCESS

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

/**
 * Any other "message" value, or a body without one, makes decoding throw JsonDataException,
 * because no default subtype is set.
 */
object LegacyConsentResponseConverter : JsonSerializer<LegacyConsentResponse>() {

    // Builds a new adapter on each access; the subtype is chosen by the "message" label.
    override val adapter: JsonAdapter<LegacyConsentResponse>
        get() = Moshi.Builder()
            .add(
                (PolymorphicJsonAdapterFactory.of(
                    LegacyConsentResponse::class.java,
                    "message"
                ))
                    .withSubtype(
                        LegacyConsentResponse.ResponseResult::class.java,
                        GET_SUCCESS.type
                    )
                    .withSubtype(
                        LegacyConsentResponse.GetConsentFailed::class.java,
                        GET_ERROR.type
                    )
            ).addLast(KotlinJsonAdapterFactory()).build().adapter(LegacyConsentResponse::class.java)
}
