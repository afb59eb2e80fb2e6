/*
 * Builds a Moshi adapter that decodes a poll-payment JSON body into one of the four
 * PollPaymentResponse subclasses, chosen by its "__type" label. The polymorphic factory is
 * registered first and claims the sealed base type. KotlinJsonAdapterFactory is added last and
 * only fills in the fields of the chosen concrete class.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object PollPromptPayResponseConverter : JsonSerializer<PollPaymentResponse>() {
    /**
     * A new Moshi instance and adapter are built on every access. The three field-less subtypes
     * decode from the label alone, so {"__type":"PollAgain"} yields PollAgain. No fallback is set,
     * so any unregistered label throws a JsonDataException.
     */
    override val adapter: JsonAdapter<PollPaymentResponse> get() = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(PollPaymentResponse::class.java, "__type")
                .withSubtype(
                    PollPaymentResponse.PaymentSuccess::class.java,
                    PollPaymentResponse.ResponseType.PAYMENT_SUCCESS.type
                )
                .withSubtype(
                    PollPaymentResponse.PollAgain::class.java,
                    PollPaymentResponse.ResponseType.POLL_AGAIN.type
                )
                .withSubtype(
                    PollPaymentResponse.WrongAwaitingId::class.java,
                    PollPaymentResponse.ResponseType.WRONG_AWAITING_ID.type
                )
                .withSubtype(
                    PollPaymentResponse.PaymentFailure::class.java,
                    PollPaymentResponse.ResponseType.PAYMENT_FAILURE.type
                )
        )
        .addLast(KotlinJsonAdapterFactory())
        .build()
        .adapter(PollPaymentResponse::class.java)
}
