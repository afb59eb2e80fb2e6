/*
 * Carries one delivery option and round-trips it through JSON using a reflection-based Moshi
 * adapter shared by all instances.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

data class DeliveryService(
    val id: Int,
    val name: String,
    val description: String,
    val fee: Double,
    val feeAfterDiscount: Double,
    val token: String,
    val isDefault: Boolean
) {
    companion object {
        private val adapter: JsonAdapter<DeliveryService> =
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(DeliveryService::class.java)

        /**
         * Returns null for a JSON null literal; malformed input throws instead.
         */
        fun fromJson(json: String): DeliveryService? = adapter.fromJson(json)
    }

    fun toJson(): String = adapter.toJson(this)

    /**
     * Passes the discounted fee, not the base fee, to the UI model.
     */
    fun toShippingOptionUIModel() = ShippingOptionUIModel(name, description, feeAfterDiscount)
}
