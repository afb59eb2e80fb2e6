/*
 * Models the reply to creating an address as a sealed hierarchy picked by the JSON "__type" label.
 * Converter supplies a Moshi adapter that reads that label first and, when it equals "Success",
 * decodes the remaining fields into Success with its integer id. A payload labelled otherwise, for
 * example "Failure", has no registered subtype, so the Moshi factory throws a JsonDataException.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

sealed class CreateAddressResponse(
    @Json(name = "__type") val responseType: ResponseType
) {
    data class Success(val id: Int) : CreateAddressResponse(ResponseType.SUCCESS)

    object Converter : JsonSerializer<CreateAddressResponse>() {
        /**
         * A getter with no backing field, so each read builds a fresh Moshi instance and adapter.
         */
        override val adapter: JsonAdapter<CreateAddressResponse> get() {
            // The subtype is picked by the "__type" label of the payload.
            val moshi = Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(
                        CreateAddressResponse::class.java, "__type"
                    )
                        .withSubtype(
                            Success::class.java,
                            ResponseType.SUCCESS.type
                        )
                )

            // Adding the reflective factory last lets the polymorphic factory claim the base type,
            // while reflection builds the adapter for Success.
            return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(CreateAddressResponse::class.java)
        }
    }

    enum class ResponseType(val type: String) {
        SUCCESS("Success");
    }
}
