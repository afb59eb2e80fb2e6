/*
 * Builds a Moshi adapter for LegacyDeleteAddressResponse that dispatches on the JSON "__type"
 * label. Two nested subtypes are registered, one for success and one for failure, each keyed by
 * the type string of its entry in that class's ResponseType enum. The adapter reads the label,
 * then decodes the rest of the object into the matching subtype. A label matching neither entry
 * makes decoding throw a JsonDataException, because no fallback subtype is given.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object DeleteAddressResponseConverter : JsonSerializer<LegacyDeleteAddressResponse>() {

    /**
     * Each read rebuilds Moshi and the adapter, because this property is a getter.
     */
    override val adapter: JsonAdapter<LegacyDeleteAddressResponse> get() {
        // The subtype is picked by the "__type" label of the payload.
        val moshi = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(
                    LegacyDeleteAddressResponse::class.java, "__type"
                )
                    .withSubtype(
                        LegacyDeleteAddressResponse.DeleteAddressResponseSuccess::class.java,
                        LegacyDeleteAddressResponse.ResponseType.DELETE_ADDRESS_SUCCESS.type
                    )
                    .withSubtype(
                        LegacyDeleteAddressResponse.DeleteAddressResponseFailure::class.java,
                        LegacyDeleteAddressResponse.ResponseType.DELETE_ADDRESS_FAILURE.type
                    )
            )

        // Reflection is appended after the polymorphic factory, so it handles the concrete
        // subtypes but not the sealed base.
        return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(LegacyDeleteAddressResponse::class.java)
    }
}
