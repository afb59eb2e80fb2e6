/*
 * Builds the Moshi adapter that decodes DeliveryDetailResponse JSON, routing on the "message"
 * label to ResponseResult and registering LegacyDeliveryStatusAdapter for nested fields.
 */
package com.galvara.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

import util.addKotlinJsonAdapter

object DeliveryDetailResponseConverter : JsonSerializer<DeliveryDetailResponse>() {

    /**
     * This is a getter with no backing field, so a fresh Moshi is built on every access. A message
     * equal to FAILED's type has no registered subtype, so decoding it throws.
     */
    override val adapter: JsonAdapter<DeliveryDetailResponse> get() {
        // The subtype is chosen by the "message" field; both success messages map to ResponseResult.
        return addKotlinJsonAdapter(Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(DeliveryDetailResponse::class.java, "message")
                .withSubtype(DeliveryDetailResponse.ResponseResult::class.java,
                    DeliveryDetailResponse.ResponseType.SUCCESS.type)
                .withSubtype(DeliveryDetailResponse.ResponseResult::class.java,
                    DeliveryDetailResponse.ResponseType.SUCCESS_TH.type))
        ).add(LegacyDeliveryStatusAdapter)
            .build().adapter(DeliveryDetailResponse::class.java)
    }
}
