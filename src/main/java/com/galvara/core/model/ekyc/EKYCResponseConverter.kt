/*
 * Decodes KYC status JSON with Moshi, reading "__type" and choosing KYCCompleted for
 * "kycCompleted" or KYCRequired for "kycNeeded". The labels come from ResponseType, so changing
 * those strings changes which JSON is accepted. KotlinJsonAdapterFactory, added last, fills the
 * chosen subtype's fields.
 */
package com.galvara.core.model.ekyc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.core.JsonSerializer

/**
 * Any other "__type" value, or a missing one, makes Moshi throw JsonDataException since no default
 * subtype exists.
 */
object EKYCResponseConverter : JsonSerializer<EKYCResponse>() {

    // Builds a new adapter on every access.
    override val adapter: JsonAdapter<EKYCResponse>
        get() =
            Moshi
                .Builder()
                .add(
                    PolymorphicJsonAdapterFactory
                        .of(EKYCResponse::class.java, "__type")
                        .withSubtype(EKYCResponse.KYCCompleted::class.java, EKYCResponse.ResponseType.KYC_COMPLETED.type)
                        .withSubtype(EKYCResponse.KYCRequired::class.java, EKYCResponse.ResponseType.KYC_REQUIRED.type)
                )
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(EKYCResponse::class.java)
}
