/*
 * Builds a Moshi adapter for LegacyUpdateAddressResponse that picks its success or failure subtype
 * from the JSON "__type" label. The labels come from that type's ResponseType values, so the JSON
 * and the enum must agree.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object UpdateAddressResponseConverter : JsonSerializer<LegacyUpdateAddressResponse>() {
    /**
     * Rebuilt on every access, since the getter has no backing field.
     */
    override val adapter: JsonAdapter<LegacyUpdateAddressResponse> get() {
        val factory = PolymorphicJsonAdapterFactory.of(LegacyUpdateAddressResponse::class.java, "__type")
            .withSubtype(LegacyUpdateAddressResponse.UpdateAddressResponseSuccess::class.java, LegacyUpdateAddressResponse.ResponseType.UPDATE_ADDRESS_SUCCESS.type)
            .withSubtype(LegacyUpdateAddressResponse.UpdateAddressResponseFailure::class.java, LegacyUpdateAddressResponse.ResponseType.UPDATE_ADDRESS_FAILURE.type)
        val moshi = Moshi.Builder().add(factory)
        // The reflection adapter goes after the polymorphic one, so the base type is routed by
        // label.
        return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(LegacyUpdateAddressResponse::class.java)
    }
}
