/*
 * Models the delivery-options reply as a sealed hierarchy in which the JSON "__type" label picks
 * the subtype, with one Success case that carries a list of options. Converter supplies the Moshi
 * adapter that reads that label and decodes Success and its Option values.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

sealed class GetDeliveryServiceListResponse(
    @Json(name = "__type") val type: ResponseType,
) {
    data class Success(
        val options: List<Option>,
    ) : GetDeliveryServiceListResponse(
        type = ResponseType.SUCCESS
    )

    object Converter : JsonSerializer<GetDeliveryServiceListResponse>() {
        /**
         * The getter builds a new Moshi instance on every access. The polymorphic factory matches
         * "__type" against ResponseType.SUCCESS.type, and the Kotlin reflection factory, added
         * last, fills the constructor parameters of Success and Option.
         */
        override val adapter: JsonAdapter<GetDeliveryServiceListResponse> get() = Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(
                GetDeliveryServiceListResponse::class.java,
                "__type",
            )
            .withSubtype(Success::class.java, ResponseType.SUCCESS.type))
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(GetDeliveryServiceListResponse::class.java)
    }

    enum class ResponseType(val type: String) {
        /**
         * The label must equal the "__type" value in the JSON; each new subtype needs its own
         * entry here and a withSubtype call.
         */
        SUCCESS("DeliveryOptions")
    }

    /**
     * Moshi maps these fields by property name, and the Gson annotations repeat the same names.
     */
    data class Option(
        val name: String,
        val description: String,
        @SerializedName("deliveryOptionId")
        val deliveryOptionId: Int,
        @SerializedName("originalDeliveryOptionFee")
        val originalDeliveryOptionFee: Double,
        @SerializedName("deliveryOptionFee")
        val deliveryOptionFee: Double,
        val isDefault: Boolean,
        val token: String
    )
}
