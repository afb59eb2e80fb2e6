/*
 * Gives the JsonSerializer base a Moshi adapter that reads the __type field of an address list
 * reply and decodes it as RequestAddressListResponse when the value is
 * ListDeliveryAddress.Success. The polymorphic factory is added ahead of KotlinJsonAdapterFactory
 * so it claims the sealed base type, while the reflective factory handles the subtype's own
 * fields.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object AddressListResponseConverter : JsonSerializer<AddressListResponse>() {
    /**
     * As a get() property, every access builds a new Moshi instance and adapter; a __type label
     * with no registered subtype makes Moshi throw.
     */
    override val adapter: JsonAdapter<AddressListResponse> get() =
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(
                    AddressListResponse::class.java,
                    "__type"
                )
                    .withSubtype(
                        AddressListResponse.RequestAddressListResponse::class.java,
                        AddressListResponse.ResponseType.ADDRESS_LIST_SUCCESS.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(AddressListResponse::class.java)
}
