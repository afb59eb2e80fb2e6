/*
 * Holds one product entry with its price plan, quantity, coupon code and type.
 */
package com.galvara.core.configuration.model

data class Product(
    val productId: Int,
    val pricePlanId: Int,
    val quantity: Int,
    val couponCode: String,
    val productType: String,
    val bu: Int,
    val bc: Int,
)
