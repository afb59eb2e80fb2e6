/*
 * Turns legacy consent-save JSON into AcceptLegacyConsentResponse subtypes by reading the message
 * field as a type label, then letting Kotlin reflection bind the chosen subtype's fields.
 */
package com.galvara.core.model.tnc

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object AcceptLegacyConsentResponseConverter : JsonSerializer<AcceptLegacyConsentResponse>() {
    /**
     * The getter builds a new Moshi and adapter on every access. A message of
     * CONSENT_SAVE_SUCCEEDED yields ResponseResult with its data list. A label that matches no
     * subtype makes Moshi throw JsonDataException, since no default value is set.
     */
    override val adapter: JsonAdapter<AcceptLegacyConsentResponse> get() =
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(AcceptLegacyConsentResponse::class.java, "message")
                    .withSubtype(AcceptLegacyConsentResponse.ResponseResult::class.java, AcceptLegacyConsentResponse.ResponseType.SAVE_SUCCESS.type)
                    .withSubtype(AcceptLegacyConsentResponse.SaveConsentFailed::class.java, AcceptLegacyConsentResponse.ResponseType.SAVE_ERROR.type)
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(AcceptLegacyConsentResponse::class.java)
}
