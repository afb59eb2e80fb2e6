/*
 * Parses address-update replies with Moshi, picking the subtype by the JSON "__type" label; the
 * Converter maps "Success" to Success, whose id field is read by reflection.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

sealed class UpdateAddressResponse(@Json(name = "__type") val responseType: ResponseType) {
    object Converter : JsonSerializer<UpdateAddressResponse>() {
        /**
         * The getter has no backing field, so each access builds a new Moshi instance and adapter.
         */
        override val adapter: JsonAdapter<UpdateAddressResponse> get() {
            val factory = PolymorphicJsonAdapterFactory.of(UpdateAddressResponse::class.java, "__type")
                .withSubtype(Success::class.java, ResponseType.SUCCESS.type)
            val moshi = Moshi.Builder().add(factory)
            // KotlinJsonAdapterFactory is added last so the polymorphic factory handles the sealed
            // base type first.
            return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(UpdateAddressResponse::class.java)
        }
    }

    enum class ResponseType(val type: String) {
        SUCCESS("Success")
    }

    data class Success(
        val id: Int
    ) : UpdateAddressResponse(ResponseType.SUCCESS)
}
