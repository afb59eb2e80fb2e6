/*
 * Turns AddAddressResponse JSON into the success or failure subtype based on the "__type" label,
 * using the ResponseType strings as labels and Kotlin reflection for the fields.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Supplies only the adapter that JsonSerializer declares.
 */
object AddAddressResponseConverter: JsonSerializer<AddAddressResponse>() {
    /**
     * Each read builds a new Moshi, and because no default subtype is set, a label not registered
     * here makes the polymorphic adapter throw.
     */
    override val adapter: JsonAdapter<AddAddressResponse>
        get() = Moshi.Builder().add(
            PolymorphicJsonAdapterFactory.of(
                AddAddressResponse::class.java,
                "__type"
            )
                .withSubtype(AddAddressResponse.AddAddressResponseSuccess::class.java, AddAddressResponse.ResponseType.ADD_ADDRESS_SUCCESS.type)
                .withSubtype(AddAddressResponse.AddAddressResponseFailure::class.java, AddAddressResponse.ResponseType.ADD_ADDRESS_FAILURE.type)
        ).addLast(KotlinJsonAdapterFactory()).build().adapter(AddAddressResponse::class.java)
}
