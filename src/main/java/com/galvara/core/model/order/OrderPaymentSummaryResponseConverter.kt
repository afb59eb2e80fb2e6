/*
 * Builds the Moshi adapter that decodes and encodes OrderPaymentSummaryResponse. The polymorphic
 * factory reads the "__type" field and picks the subclass whose ResponseType string matches.
 * KotlinJsonAdapterFactory is added last and fills each subclass's fields through its constructor
 * by reflection.
 */
package com.galvara.core.model.order

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object OrderPaymentSummaryResponseConverter : JsonSerializer<OrderPaymentSummaryResponse>() {

    /**
     * The getter builds a new Moshi instance and adapter on every access. No default subtype is
     * set, so an unregistered "__type" value makes decoding fail.
     */
    override val adapter: JsonAdapter<OrderPaymentSummaryResponse>
        get() = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(
                    OrderPaymentSummaryResponse::class.java,
                    "__type"
                )
                    .withSubtype(
                        OrderPaymentSummaryResponse.OrderPaymentSummaryData::class.java,
                        OrderPaymentSummaryResponse.ResponseType.SUCCESS.type
                    )
                    .withSubtype(
                        OrderPaymentSummaryResponse.OrderPaymentSummaryOrderRefNotFound::class.java,
                        OrderPaymentSummaryResponse.ResponseType.ORDER_REF_NOT_FOUND.type
                    )
                    .withSubtype(
                        OrderPaymentSummaryResponse.OrderPaymentSummaryUnavailable::class.java,
                        OrderPaymentSummaryResponse.ResponseType.UNAVAILABLE.type
                    )
                    .withSubtype(
                        OrderPaymentSummaryResponse.OrderPaymentSummaryTokenNotFound::class.java,
                        OrderPaymentSummaryResponse.ResponseType.PAYMENT_SUMMARY_TOKEN_NOT_FOUND.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(OrderPaymentSummaryResponse::class.java)
}
