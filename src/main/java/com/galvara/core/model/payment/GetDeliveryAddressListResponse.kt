/*
 * Decodes the delivery address list response with Moshi, which reads the "__type" discriminator to
 * pick the subtype. Success, holding the address list, is the only registered subtype.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

sealed class GetDeliveryAddressListResponse(
    @Json(name = "__type")
    val type: ResponseType
) {
    object Converter : JsonSerializer<GetDeliveryAddressListResponse>() {
        /**
         * Each access to this getter builds a fresh Moshi instance and adapter. An unregistered
         * "__type" label makes decoding throw.
         */
        override val adapter: JsonAdapter<GetDeliveryAddressListResponse>
            get() = Moshi.Builder().add(
                PolymorphicJsonAdapterFactory.of(
                    GetDeliveryAddressListResponse::class.java,
                    "__type"
                )
                    .withSubtype(Success::class.java, ResponseType.SUCCESS.type)
            ).addLast(KotlinJsonAdapterFactory()).build().adapter(GetDeliveryAddressListResponse::class.java)
    }

    data class Success(
        val data: List<Address>
    ) : GetDeliveryAddressListResponse(ResponseType.SUCCESS)

    enum class ResponseType(val type: String) {
        /**
         * Success is chosen only when the JSON "__type" equals this label.
         */
        SUCCESS("AddressList")
    }
}
