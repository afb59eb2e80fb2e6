/*
 * Builds the Moshi adapter that turns a card-deletion reply into DeleteCardResponse by the
 * "__type" label. The labels come from DeleteCardResponse.ResponseType: "Success" selects
 * DeleteCardSuccess and "Failure" selects DeleteCardFailure. For example, {"__type":"Failure"}
 * decodes to DeleteCardFailure, while an unknown label throws a JsonDataException.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object DeleteCardPaymentChannelConverter : JsonSerializer<DeleteCardResponse>() {

    /**
     * A fresh Moshi and adapter are built on every access.
     */
    override val adapter: JsonAdapter<DeleteCardResponse> get() {
        // The subtype is picked by the "__type" label of the payload.
        val moshi = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(
                    DeleteCardResponse::class.java, "__type"
                )
                    .withSubtype(
                        DeleteCardResponse.DeleteCardSuccess::class.java,
                        DeleteCardResponse.ResponseType.DELETE_CARD_SUCCESS.type
                    )
                    .withSubtype(
                        DeleteCardResponse.DeleteCardFailure::class.java,
                        DeleteCardResponse.ResponseType.DELETE_CARD_FAIL.type
                    )
            )

        // The Kotlin reflection factory comes last so the labelled base type is resolved first.
        return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(DeleteCardResponse::class.java)
    }
}
