/*
 * Supplies the Moshi adapter for DeliveryOrderDetailResponse, dispatching on "message" and
 * decoding orderStatus through OrderStatusAdapter.
 */
package com.galvara.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

import util.addKotlinJsonAdapter

object DeliveryOrderDetailResponseConverter : JsonSerializer<DeliveryOrderDetailResponse>() {

    /**
     * A fresh Moshi is built on each access. Because only SUCCESS's type is registered, a FAILED
     * message has no subtype and decoding throws.
     */
    override val adapter: JsonAdapter<DeliveryOrderDetailResponse> get() {
        // The subtype is chosen by the "message" field.
        return addKotlinJsonAdapter(Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(DeliveryOrderDetailResponse::class.java, "message")
                .withSubtype(DeliveryOrderDetailResponse.ResponseResult::class.java,
                    DeliveryOrderDetailResponse.ResponseType.SUCCESS.type))
        ).add(OrderStatusAdapter)
            .build().adapter(DeliveryOrderDetailResponse::class.java)
    }
}
