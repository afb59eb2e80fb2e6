/*
 * Encodes and decodes QuickCartResponse JSON by reading its "__type" label and picking
 * QuickCartData or RequiredPharmacistApproval from the matching ResponseType strings, with Kotlin
 * reflection filling in the fields.
 */
package com.galvara.core.model.order

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object QuickCartResponseConverter: JsonSerializer<QuickCartResponse>() {
    /**
     * This is a custom getter, so each read builds a new Moshi and adapter; the polymorphic
     * factory is added first so it claims QuickCartResponse before the reflection fallback.
     */
    override val adapter: JsonAdapter<QuickCartResponse>
        get() = Moshi.Builder().add(
            PolymorphicJsonAdapterFactory.of(
                QuickCartResponse::class.java,
                "__type"
            )
                .withSubtype(QuickCartResponse.QuickCartData::class.java, QuickCartResponse.ResponseType.SUCCESS.type)
                .withSubtype(QuickCartResponse.RequiredPharmacistApproval::class.java, QuickCartResponse.ResponseType.RequiredPharmacistApproval.type)
        ).addLast(KotlinJsonAdapterFactory()).build().adapter(QuickCartResponse::class.java)
}
