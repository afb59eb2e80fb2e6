/*
 * Supplies the JsonSerializer base with a Moshi adapter that decodes and encodes the sealed
 * ShippingOption type, choosing the subclass from the "__type" field. The polymorphic factory
 * resolves ShippingOption itself. The reflective Kotlin factory, added last, builds each concrete
 * subclass.
 */
package com.galvara.core.model.shipping

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.galvara.core.model.shipping.ShippingOption.ResponseType.ADDRESS_NOT_EXIST
import com.galvara.core.model.shipping.ShippingOption.ResponseType.FAILURE
import com.galvara.core.model.shipping.ShippingOption.ResponseType.SUCCESS
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object ShippingOptionResponseConverter : JsonSerializer<ShippingOption>() {

    override val adapter: JsonAdapter<ShippingOption>
        get() = Moshi.Builder().apply {
                // Labels come from ResponseType.type, so "GetShippingOption.Failure" maps to
                // ShippingOptionFailure. Because no default subtype is set, an unlisted label
                // makes Moshi throw JsonDataException.
                add(
                    PolymorphicJsonAdapterFactory.of(ShippingOption::class.java, "__type")
                        .withSubtype(ShippingOption.ShippingOptionResponse::class.java, SUCCESS.type)
                        .withSubtype(ShippingOption.ShippingOptionAddressNotExist::class.java, ADDRESS_NOT_EXIST.type)
                        .withSubtype(ShippingOption.ShippingOptionFailure::class.java, FAILURE.type)
                )
            }
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(ShippingOption::class.java)
}
