package com.galvara.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

import org.bouncycastle.jcajce.provider.asymmetric.a_2

object DeliveryOrderDetailResponseConverter : JsonSerializer<DeliveryOrderDetailResponse>() {

    /**
     * Only the English "Success" label is registered here, so a Thai success message or "Failed"
     * matches no subtype and fails to decode.
     */
    override fun getAdapter(): JsonAdapter<DeliveryOrderDetailResponse> {
        // The subtype is chosen by the "message" field.
        return a_2.b(Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(DeliveryOrderDetailResponse::class.java, "message")
                .withSubtype(DeliveryOrderDetailResponse.ResponseResult::class.java,
                    DeliveryOrderDetailResponse.ResponseType.SUCCESS.type))
        ).add(OrderStatusAdapter)
            .build().adapter(DeliveryOrderDetailResponse::class.java)
    }
}
