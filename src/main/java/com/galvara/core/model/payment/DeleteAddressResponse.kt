/*
 * Sealed reply to deleting an address whose only subtype, Success, carries an integer id.
 * Converter's Moshi adapter reads the "__type" label before anything else and hands the payload to
 * Success only when the label is "Success", taking that string from ResponseType. Any other label
 * is rejected by Moshi's polymorphic factory with a JsonDataException, since no default subtype is
 * set.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

sealed class DeleteAddressResponse(
    @Json(name = "__type") val responseType: ResponseType
) {
    data class Success(val id: Int) : DeleteAddressResponse(ResponseType.SUCCESS)

    object Converter : JsonSerializer<DeleteAddressResponse>() {

        /**
         * Recomputed on each access, with nothing cached between calls.
         */
        override val adapter: JsonAdapter<DeleteAddressResponse> get() {
            // The subtype is picked by the "__type" label of the payload.
            val moshi = Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(
                        DeleteAddressResponse::class.java, "__type"
                    )
                        .withSubtype(
                            Success::class.java,
                            ResponseType.SUCCESS.type
                        )
                )

            // KotlinJsonAdapterFactory goes last so that Success, a Kotlin data class, is read
            // through its constructor after the label is resolved.
            return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(DeleteAddressResponse::class.java)
        }
    }

    /**
     * The type strings here are the labels the converter matches against "__type".
     */
    enum class ResponseType(val type: String) {
        SUCCESS("Success");
    }
}
