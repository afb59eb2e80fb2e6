/*
 * Reads and writes PaymentChannelResult JSON. The value of the __type field picks the concrete
 * class: either the save-card success response or the save-card failure response. The adapter
 * getter builds a new Moshi instance each time it is read, so callers that need it often should
 * keep the result.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object PaymentChannelConverter : JsonSerializer<PaymentChannelResult>() {

    /**
     * Only the two labels registered below are known. Because no default is set, any other __type
     * value makes Moshi throw while reading.
     */
    override val adapter: JsonAdapter<PaymentChannelResult> get() {
        val moshi = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(
                    PaymentChannelResult::class.java,
                    "__type"
                )
                    .withSubtype(
                        PaymentChannelResult.SaveCardSuccessResponse::class.java,
                        PaymentChannelResult.ResponseType.SAVE_CARD_SUCCESS.type
                    )
                    .withSubtype(
                        PaymentChannelResult.SaveCardFailureResponse::class.java,
                        PaymentChannelResult.ResponseType.SAVE_CARD_FAILURE.type
                    )
            )

        // Added last so the polymorphic factory claims the sealed base type first, while Kotlin
        // reflection fills the fields of the chosen subtype.
        return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(PaymentChannelResult::class.java)
    }
}
